/*
 * Binds each row's OtherListBean into the shared item_fix_line layout. The labour-and-material
 * amount goes on the right. Below it goes one line per non-zero extra cost or discount, built by
 * line.
 */
package com.syvolor.consumer.fix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.fix.bean.OtherListBean;
import com.syvolor.consumer.rental.trip.entity.OrderListItem;

import java.util.List;

/**
 * The other costs of a repair (rows of type 3): outside work and sundries, less the discounts.
 */
public class OtherExpensesAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> {

    public OtherExpensesAdapter(List<OrderListItem> items) {
        super(R.layout.item_fix_line, items);
    }

    public void setData(List<OrderListItem> items) {
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        OtherListBean row = (OtherListBean) item.getData();
        // The lines are gathered in a fixed order: two costs first, then three discounts with a
        // minus sign.
        StringBuilder lines = new StringBuilder();
        line(lines, "外修费", row.getOutService(), "");
        line(lines, "辅料费", row.getAccessoriesPay(), "");
        // The discount label comes from the data when present, otherwise the default label is
        // used.
        line(lines, row.getDiscountMoneyName() == null ? "优惠" : row.getDiscountMoneyName(), row.getDiscountMoney(), "-");
        line(lines, "材料优惠", row.getPartPayDiscountMoney(), "-");
        line(lines, "工时优惠", row.getServicePayDiscountMoney(), "-");
        // trim drops the newline that line leaves after the last entry; if every amount is zero or
        // missing, the sub text is empty.
        helper.setText(R.id.fixLineTitle, "工料费")
                .setText(R.id.fixLineValue, "¥" + row.getPartManPay())
                .setText(R.id.fixLineSub, lines.toString().trim());
    }

    /** Amounts that are missing or zero are left out. */
    private static void line(StringBuilder lines, String name, String amount, String sign) {
        // null and empty are tested first, so parseDouble never sees them. It does throw
        // NumberFormatException for any other non-numeric text. The amount is parsed only to test
        // for zero and is printed exactly as given: "0.00" is skipped, and a discount of "10"
        // appends "材料优惠：-¥10".
        if (amount != null && !amount.isEmpty() && Double.parseDouble(amount) != 0) {
            lines.append(name).append("：").append(sign).append("¥").append(amount).append("\n");
        }
    }
}
