/*
 * Receives PersonalDataPresenter's outcome: the success message, stream completion, or the failure
 * as an Exception.
 */
package com.syvolor.consumer.common.ui.settings.view;

/**
 * Callbacks of PersonalDataPresenter.
 */
public interface PersonalDataView {

    void onSaved(String message);

    void onSaveFinished();

    void onSaveFailed(Exception e);
}
