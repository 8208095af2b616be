/*
 * Shows travel organisations in rows and reports clicks with the organisation's details. Each
 * ConsultItem's data must be an OrganSelectModel, as both the click handler and convert cast it.
 */
package com.syvolor.consumer.travel.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.rental.trip.bean.ConsultItem;
import com.syvolor.consumer.travel.model.OrganSelectModel;

import java.util.List;

/**
 * 旅游机构列表：每组（拼音首字母）第一行带字母标题；点击给出机构的 id、名称、电话
 */
public class OrganSelectAdapter extends BaseQuickAdapter<ConsultItem, BaseViewHolder> {

    private OnItemClickListener itemClickListener;

    public OrganSelectAdapter(@Nullable List<ConsultItem> data) {
        super(R.layout.item_travel_organ_select, data);
        super.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrganSelectModel organ = (OrganSelectModel) getItem(position).getData();
                if (itemClickListener != null) {
                    // Passes the id, name and phone rather than the model; with no listener set
                    // the click is ignored.
                    itemClickListener.onItemClick(organ.getId(), organ.getSupplierName(), organ.getSupplierPhone(), position);
                }
            }
        });
    }

    public void setItems(List<ConsultItem> items) {
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultItem item) {
        OrganSelectModel organ = (OrganSelectModel) item.getData();
        int position = getData().indexOf(item);
        String tag = organ.getTag();
        // A row starts a group when it is first, is not found in the data, or its tag differs from
        // the row above, so equal tags must be adjacent. Tags A, A, B show headers on rows 0 and 2
        // only.
        boolean first = position <= 0 || tag == null
                || !tag.equals(((OrganSelectModel) getItem(position - 1).getData()).getTag());
        // setGone shows the header only for a group's first row with a non-null tag; a null tag
        // never shows one.
        helper.setText(R.id.tvOrganTag, tag == null ? "" : tag).setGone(R.id.tvOrganTag, first && tag != null)
                .setText(R.id.tvOrganName, organ.getSupplierName())
                .setText(R.id.tvOrganPhone, organ.getSupplierPhone());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String orgId, String name, String linkPhone, int position);
    }
}
