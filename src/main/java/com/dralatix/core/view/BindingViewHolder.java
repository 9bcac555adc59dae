package com.dralatix.core.view;

import android.databinding.ViewDataBinding;

/**
 * A ViewHolder for a row shown through a data binding.
 */
public class BindingViewHolder<T extends ViewDataBinding> extends ViewHolder {

    private final T mBinding;

    public BindingViewHolder(T binding) {
        mBinding = binding;
    }

    public T getBinding() {
        return mBinding;
    }
}
