package com.syvolor.consumer.rental;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Base of the rental presenters: the screen they answer and the binding of their requests to the
 * screen's life (answers stop when it is destroyed). Answers always arrive later on the main thread.
 */
public abstract class BasePresenter {
    protected final Context context;

    protected BasePresenter(Context context) {
        this.context = context;
    }

    protected LifecycleTransformer lifecycle() {
        return context instanceof LifecycleProvider ? ((LifecycleProvider) context).bindToLifecycle() : null;
    }
}
