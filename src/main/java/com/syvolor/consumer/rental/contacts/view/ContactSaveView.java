package com.syvolor.consumer.rental.contacts.view;

/**
 * Receives the result of saving an order contact as a passenger ("保存成功" on success).
 */
public interface ContactSaveView {
    void onSaveResult(String s);

    void showSaveError(Exception e);

    void showError(Exception e);
}
