/*
 * Row view holder for BaseQuickAdapter lists that also keeps the data binding object
 * ViewBinder.bind returns for the row view, so adapters reach typed views through binding.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import unnamed.ViewBinder;

public class DataBoundViewHolder<T extends ViewDataBinding> extends BaseViewHolder {
    public T binding;
    public DataBoundViewHolder(View view) {
        super(view);
        binding = ViewBinder.bind(view);
    }
}
