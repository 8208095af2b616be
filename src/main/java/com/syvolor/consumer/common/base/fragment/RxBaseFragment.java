package com.syvolor.consumer.common.base.fragment;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 带生命周期绑定（bindToLifecycle）的 Fragment 基类
 */
public abstract class RxBaseFragment extends RxFragment {
}
