/*
 * Drives a form-like RecyclerView list whose rows are DetailItem records of three kinds: text
 * entry, a choice from a list, and a number stepped by buttons. getItemViewType reads each item's
 * viewType, and getLayoutId and getHolder map it to a layout and a holder; the edit holder is a
 * separate class that receives this adapter. Select rows reuse a single BottomSheetDialog owned by
 * the adapter and write the chosen option back into the item. The shared mode field decides in
 * each setData whether bind then strips the row to read-only, and setMode resets item states and
 * redraws every row.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.DialogChooseItem;
import com.privilio.yza.easytotravel.mvp.ui.holder.DetailItemNormalEditHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class DetailAdapter extends DefaultAdapter<DetailAdapter.DetailItem> {

    private Context context;
    /**
     * Aliases for DetailItem's first two view-type codes; the third code is referenced through
     * DetailItem directly.
     */
    public static final int TYPE_EDIT = DetailItem.TYPE_EDIT;
    public static final int TYPE_SELECT = DetailItem.TYPE_SELECT;
    /**
     * The dialog, its title and its list are built once and shared by all select rows, so only one
     * chooser shows at a time, and each showChooser call replaces the list's adapter.
     */
    private BottomSheetDialog dialog;
    private TextView titleText;
    private RecyclerView contentRecyclerView;

    //默认只读模式
    private int mode = 2;

    /**
     * Inflates the chooser sheet once and keeps references to its title text and option list; the
     * close button only dismisses the sheet and records no choice.
     */
    public DetailAdapter(Context context, List<DetailItem> list) {
        super(list);
        this.context = context;
        dialog = new BottomSheetDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_choose_layout, null);
        dialog.setContentView(contentView);
        titleText = ((TextView) contentView.findViewById(R.id.dialog_title_text));
        contentRecyclerView = ((RecyclerView) contentView.findViewById(R.id.content_recycler_view));
        contentView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public BaseHolder<DetailItem> getHolder(View view, int viewType) {
        // An unknown viewType leaves holder null and makes getLayoutId return -1, so every item
        // must carry one of the three DetailItem TYPE_ codes.
        DetailItemHolder holder = null;
        switch (viewType) {
            case TYPE_EDIT:
                holder = new DetailItemNormalEditHolder(this, view);
                break;
            case TYPE_SELECT:
                holder = new DetailItemNormalSelectHolder(view);
                break;
            case DetailItem.TYPE_CLICK_INCREASE:
                holder = new DetailItemNormalClickIncreaseHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        int layoutId = -1;
        switch (viewType) {
            case TYPE_EDIT:
                layoutId = R.layout.detail_item_type_normal_edit_layout;
                break;
            case TYPE_SELECT:
                layoutId = R.layout.detail_item_type_normal_selecter_layout;
                break;
            case DetailItem.TYPE_CLICK_INCREASE:
                layoutId = R.layout.detail_item_type_normal_click_increase_layout;
                break;
            default:
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the item itself, so changing an item's viewType changes the layout
        // and holder it gets the next time it is bound.
        return getInfos().get(position).viewType;
    }

    /**
     * Returns true when every item marked required passes isFilled; items that are not required
     * are ignored, and an empty list gives true. The loop does not stop at the first miss, but the
     * result is the same.
     */
    public boolean isAllRequiredFilled() {
        boolean isAllFilled = true;
        for (DetailItem item : mInfos) {
            if (item.required) {
                if (!item.isFilled()) {
                    isAllFilled = false;
                }
            }
        }
        return isAllFilled;
    }

    /**
     * Describes one form row. Each constructor fills only the fields its row type uses. resultData
     * holds what the user entered or chose, and isFilled reads it according to its runtime class.
     */
    public static class DetailItem<T> {

        public static final int TYPE_EDIT = 1;
        public static final int TYPE_SELECT = 2;
        public static final int TYPE_CLICK_INCREASE = 3;

        public static final int INPUT_TYPE_TEXT = 1;
        public static final int INPUT_TYPE_NUMBER = 2;

        public static final int STATE_EMPTY = 1;
        public static final int STATE_FILLED = 2;
        public static final int STATE_DISABLED = 3;
        public static final int STATE_HIDDEN = 4;

        //公共变量
        public int viewType;
        /**
         * Items start as STATE_EMPTY; the holders pick text colours from this value.
         */
        public int state = 1;
        //分割线
        public boolean showDivider;

        /**
         * 为 false 时该字段始终只读，见 {@link DetailAdapter#mode}
         */
        public boolean preserved = true;

        //TYPE_EDIT & TYPE_SELECT 必填
        public String fieldDesStr;

        //TYPE_EDIT & TYPE_SELECT 用于数据回调位置标识
        public int position;

        //TYPE_EDIT
        public String inputDesStr;
        public int inputType;
        public int limit = -1;
        //TYPE_SELECT
        public List inputData;
        public String dataTitle;
        //回调结果实体
        public T resultData;
        public boolean changed = false;
        private TextWatcher textWatcher;
        public String tag;

        private EditListener editListener;

        /**
         * When set, a select row passes its clicks to this listener instead of opening the shared
         * chooser.
         */
        public DetailItemHolder.SelectListener selectListener;
        public boolean required;

        //TYPE_CLICK_INCREASE 全局
        public float deviation;
        /**
         * For click-increase rows this is overwritten on each button press, so it holds the
         * current value as text and not only the starting one.
         */
        public String defaultValue;
        public boolean extraFlag;

        /**
         * Constructor for edit rows; limit and preserved repeat the field initialisers.
         */
        public DetailItem(int viewType, String fieldDesStr, String inputDesStr, int inputType) {
            this.changed = false;
            this.limit = -1;
            this.preserved = true;
            this.viewType = viewType;
            this.fieldDesStr = fieldDesStr;
            this.inputDesStr = inputDesStr;
            this.inputType = inputType;
        }

        /**
         * Constructor for select rows with a fixed option list. The list goes to
         * DialogChooseAdapter, whose holder calls getItemName, so its elements must be
         * DialogChooseItem.
         */
        public DetailItem(int viewType, String fieldDesStr, String inputDesStr, String dataTitle, List inputData) {
            this.changed = false;
            this.viewType = viewType;
            this.fieldDesStr = fieldDesStr;
            this.inputDesStr = inputDesStr;
            this.inputData = inputData;
            this.dataTitle = dataTitle;
        }

        /**
         * Constructor for select rows whose options come from elsewhere: inputData stays null, and
         * clicks go to selectListener.
         */
        public DetailItem(int viewType, String fieldDesStr, String inputDesStr, String dataTitle, DetailItemHolder.SelectListener selectListener) {
            this.changed = false;
            this.viewType = viewType;
            this.fieldDesStr = fieldDesStr;
            this.inputDesStr = inputDesStr;
            this.dataTitle = dataTitle;
            this.selectListener = selectListener;
        }

        /**
         * Constructor for click-increase rows: deviation is the step used by both buttons, and
         * defaultValue is the starting value.
         */
        public DetailItem(int viewType, String fieldDesStr, String defaultValue, float deviation) {
            this.changed = false;
            this.viewType = viewType;
            this.fieldDesStr = fieldDesStr;
            this.defaultValue = defaultValue;
            this.deviation = deviation;
        }

        public void setResultData(T t) {
            resultData = t;
        }

        public boolean isChanged() {
            return changed;
        }

        public void setChanged(boolean changed) {
            this.changed = changed;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * A DialogChooseItem counts as filled only if both its id and its name are non-empty. A
         * String counts if it is non-blank after trim or if defaultValue is non-empty; for
         * example, "  " with a null defaultValue gives false. Any other type, including null, is
         * unfilled.
         */
        public boolean isFilled() {
            boolean isFilled = false;
            if (resultData instanceof DialogChooseItem) {
                DialogChooseItem dialogChooseItem = (DialogChooseItem) this.resultData;
                isFilled = !TextUtils.isEmpty(dialogChooseItem.getIdentityId())
                        && !TextUtils.isEmpty(dialogChooseItem.getItemName());
            } else if (resultData instanceof String) {
                String resultStr = (String) this.resultData;
                isFilled = !TextUtils.isEmpty(resultStr.trim()) || !TextUtils.isEmpty(defaultValue);
            }
            return isFilled;
        }

        public void setState(int state) {
            // A disabled item ignores this setter. setMode also skips disabled items, so only a
            // direct write to the field can change a disabled item's state.
            if (this.state != STATE_DISABLED) {
                this.state = state;
            }
        }

        public boolean isPreserved() {
            return preserved;
        }

        public void setPreserved(boolean preserved) {
            this.preserved = preserved;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public EditListener getEditListener() {
            return editListener;
        }

        public void setTextWatcher(TextWatcher textWatcher) {
            this.textWatcher = textWatcher;
        }

        public TextWatcher getTextWatcher() {
            return textWatcher;
        }

        public void setEditListener(EditListener editListener) {
            this.editListener = editListener;
        }

        public interface EditListener {
            void onEditFocus(DetailItemNormalEditHolder holder, EditText editText, View position);
            void onEditChange(DetailItemNormalEditHolder holder, EditText editText, View position);
        }

        @Override
        public String toString() {
            return "DetailItem{" +
                    "viewType=" + viewType +
                    ", fieldDesStr='" + fieldDesStr + '\'' +
                    ", inputDesStr='" + inputDesStr + '\'' +
                    ", inputType=" + inputType +
                    ", inputData=" + inputData +
                    ", dataTitle='" + dataTitle + '\'' +
                    ", defaultValue='" + defaultValue + '\'' +
                    ", deviation=" + deviation +
                    ", resultData=" + resultData +
                    '}';
        }


        /**
         * Equality and hash use only fieldDesStr, so two items with the same label are equal
         * whatever their type or data, and list lookups such as indexOf match by label.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DetailItem<?> that = (DetailItem<?>) o;
            return fieldDesStr != null ? fieldDesStr.equals(that.fieldDesStr) : that.fieldDesStr == null;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (fieldDesStr != null ? fieldDesStr.hashCode() : 0);
            return result;
        }
    }

    /**
     * Base class for the row holders. listener receives the id and name chosen in the select
     * chooser, and bind is the hook that setData calls to make a row read-only.
     */
    public static abstract class DetailItemHolder extends BaseHolder<DetailItem> {

        protected ChosenListener listener;

        public void setListener(ChosenListener listener) {
            this.listener = listener;
        }

        public interface ChosenListener {
            void onChosen(String fieldDesStr, String tag, String content);
        }

        public interface SelectListener {
            void onSelect(DetailItemNormalSelectHolder holder, int position);
        }

        public DetailItemHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(DetailItem detailItem);
    }

    /**
     * Holder for choice rows: it shows the label and the current choice, opens the chooser on
     * click, and in read-only mode removes the click and the arrow.
     */
    public class DetailItemNormalSelectHolder extends DetailItemHolder {
        @BindView(R.id.field_des_text)
        public TextView fieldDesText;
        @BindView(R.id.field_data_choose_text)
        public TextView fieldDataChooseText;
        @BindView(R.id.divider_view)
        public View dividerView;

        public DetailItemNormalSelectHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(DetailItem item, int position) {
            dividerView.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);
            // Re-enabled on every call because holders are recycled; without this, a row that once
            // showed a disabled item would stay disabled.
            fieldDataChooseText.setEnabled(true);
            // Only the empty and disabled states get their own colour; filled, hidden and unknown
            // states all use the main text colour.
            switch (item.state) {
                case DetailItem.STATE_EMPTY:
                    fieldDataChooseText.setTextColor(ContextCompat.getColor(context, R.color.text_third));
                    break;
                case DetailItem.STATE_DISABLED:
                    fieldDataChooseText.setEnabled(false);
                    fieldDataChooseText.setTextColor(ContextCompat.getColor(context, R.color.text_not_edit_able));
                    break;
                case DetailItem.STATE_FILLED:
                    fieldDataChooseText.setTextColor(ContextCompat.getColor(context, R.color.text_main));
                    break;
                case DetailItem.STATE_HIDDEN:
                    fieldDataChooseText.setTextColor(ContextCompat.getColor(context, R.color.text_main));
                    break;
                default:
                    fieldDataChooseText.setTextColor(ContextCompat.getColor(context, R.color.text_main));
            }
            // 必填但未填写时显示提示图标
            if (!item.required || item.isFilled()) {
                fieldDesText.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable leftDrawable = ContextCompat.getDrawable(context, R.drawable.icon_notic_not_fill_content);
                // setCompoundDrawables draws nothing without bounds, so each drawable is first
                // given its minimum width and height.
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                fieldDesText.setCompoundDrawables(leftDrawable, null, null, null);
            }
            Drawable rightDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            fieldDataChooseText.setCompoundDrawables(null, null, rightDrawable, null);
            // position is captured when the row is bound; it is passed to the listener or the
            // chooser and later to notifyItemChanged.
            fieldDataChooseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.selectListener != null) {
                        item.selectListener.onSelect(DetailItemNormalSelectHolder.this, position);
                    } else {
                        showChooser(item, position);
                    }
                }
            });
            if (item.isFilled()) {
                if (item.resultData instanceof DialogChooseItem) {
                    fieldDataChooseText.setText(((DialogChooseItem) item.resultData).getItemName());
                } else if (item.resultData instanceof CharSequence){
                    fieldDataChooseText.setText(((CharSequence) item.resultData));
                }
            } else {
                // An unfilled item shows inputDesStr as its hint text.
                fieldDataChooseText.setText(item.inputDesStr);
            }
            fieldDesText.setText(item.fieldDesStr);
            // In mode 2 every row becomes read-only; in any other mode only items with preserved
            // set to false do. bind runs after the setup above and undoes the arrow, the click
            // listener and the state colour.
            if (mode == 2) {
                bind(item);
            } else if (!item.preserved){
                bind(item);
            }
        }

        @Override
        public void bind(DetailItem detailItem) {
            fieldDataChooseText.setTextColor(ContextCompat.getColor(context, R.color.text_main));
            fieldDataChooseText.setCompoundDrawables(null, null, null, null);
            fieldDataChooseText.setOnClickListener(null);
            if (detailItem.isFilled()) {
                if (detailItem.resultData instanceof DialogChooseItem) {
                    fieldDataChooseText.setText(((DialogChooseItem) detailItem.resultData).getItemName());
                } else if (detailItem.resultData instanceof CharSequence){
                    fieldDataChooseText.setText(((CharSequence) detailItem.resultData));
                }
            } else {

                fieldDataChooseText.setText("");
            }
        }

        /**
         * Loads this item's title and options into the shared sheet and shows it. A click on an
         * option stores it in the item, marks the item filled, notifies the adapter so the row is
         * rebound, updates the text at once and closes the sheet.
         */
        private void showChooser(final DetailItem item, final int position) {
            final String fieldDesStr = item.fieldDesStr;
            String dataTitle = item.dataTitle;
            List inputData = item.inputData;
            DialogChooseAdapter dialogChooseAdapter = new DialogChooseAdapter(inputData);
            dialogChooseAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<DialogChooseItem>() {
                @Override
                public void onItemClick(View view, int viewType, DialogChooseItem data, int chosenPosition) {
                    String tag = data.getIdentityId();
                    String content = data.getItemName();
                    ((b.a.b_2) null).c("  identityId " + tag + " itemName " + content);
                    // The listener gets the field label, the option id and the option name, so it
                    // tells fields apart by fieldDesStr.
                    if (listener != null) {
                        listener.onChosen(fieldDesStr, tag, content);
                    }
                    item.resultData = data;
                    item.state = DetailItem.STATE_FILLED;
                    notifyItemChanged(position);
                    fieldDataChooseText.setText(content);
                    dialog.dismiss();
                }
            });
            titleText.setText(dataTitle);
            contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            contentRecyclerView.setAdapter(dialogChooseAdapter);
            dialog.show();
        }
    }

    /**
     * Holder for number rows stepped by minus and plus buttons; the value is kept as text in both
     * defaultValue and resultData.
     */
    public class DetailItemNormalClickIncreaseHolder extends DetailItemHolder {
        @BindView(R.id.field_des_text)
        TextView field_des_text;
        @BindView(R.id.decrease_btn)
        Button decrease_btn;
        @BindView(R.id.increase_btn)
        Button increase_btn;
        @BindView(R.id.field_fill_text)
        TextView field_fill_text;
        @BindView(R.id.divider_view)
        View divider_view;

        public DetailItemNormalClickIncreaseHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final DetailItem detailItem) {
            field_fill_text.setBackground(null);
            increase_btn.setOnClickListener(null);
            decrease_btn.setOnClickListener(null);
            increase_btn.setVisibility(View.GONE);
            decrease_btn.setVisibility(View.GONE);
        }

        @Override
        public void setData(DetailItem item, int position) {
            final DetailItem d = item;
            divider_view.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);
            field_des_text.setText(item.fieldDesStr);

            switch (item.state) {
                case DetailItem.STATE_EMPTY:
                    field_fill_text.setTextColor(ContextCompat.getColor(context, R.color.text_third));
                    break;
                case DetailItem.STATE_FILLED:
                    field_fill_text.setTextColor(ContextCompat.getColor(context, R.color.text_main));
                    break;
                case DetailItem.STATE_DISABLED:
                    field_fill_text.setEnabled(false);
                    field_fill_text.setTextColor(ContextCompat.getColor(context, R.color.text_not_edit_able));
                    break;
                case DetailItem.STATE_HIDDEN:
                    field_fill_text.setTextColor(ContextCompat.getColor(context, R.color.text_main));
                    break;
                default:
                    field_fill_text.setTextColor(ContextCompat.getColor(context, R.color.text_main));
            }
            // An empty defaultValue becomes "0", and an empty result copies defaultValue, so the
            // shown value is never blank. resultData must be a String or null here, or the cast
            // throws ClassCastException.
            if (TextUtils.isEmpty(d.defaultValue)) {
                d.defaultValue = "0";
            }
            if (TextUtils.isEmpty((String) d.resultData)) {
                d.resultData = String.format("%s", item.defaultValue);
            }
            field_fill_text.setText((String) d.resultData);
            decrease_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current value from defaultValue and falls back to 0 if it is empty
                    // or does not parse; the finally block steps the value even after a parse
                    // failure.
                    float dec = 0;
                    try {
                        if (!TextUtils.isEmpty(d.defaultValue)) {
                            dec = Float.valueOf(d.defaultValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The value never drops below deviation: with 1.0 and a step of 0.5, one
                        // press gives 0.5, and the next press also gives 0.5, because 0.0 < 0.5.
                        dec = (dec - d.deviation) < d.deviation ? d.deviation : (dec - d.deviation);
                        d.defaultValue = String.valueOf(dec);
                        d.resultData = String.valueOf(dec);
                        // Only the decrease button sets the rect_bg background; bind clears it.
                        field_fill_text.setBackground(context.getResources().getDrawable(R.drawable.rect_bg));
                        field_fill_text.setText(String.format("%s", dec));
                    }
                }
            });

            // Adds deviation with no upper limit; starting from "0" with a step of 1.5, one press
            // shows 1.5. Whole numbers are written as float text, for example 2.0.
            increase_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    float inc = 0;
                    try {
                        if (!TextUtils.isEmpty(d.defaultValue)) {
                            inc = Float.valueOf(d.defaultValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        inc += d.deviation;
                        d.defaultValue = String.valueOf(inc);
                        d.resultData = String.valueOf(inc);
                        field_fill_text.setText(String.format("%s", inc));
                    }
                }
            });
            // Made visible again on every call because bind may have hidden them during an earlier
            // use of this holder.
            increase_btn.setVisibility(View.VISIBLE);
            decrease_btn.setVisibility(View.VISIBLE);
            if (mode == 2) {
                bind(item);
            } else if (!item.preserved){
                bind(item);
            }
        }
    }

    /**
     * Lists the chooser's options, one name per row. The constructor takes a raw List, but the
     * holder calls getItemName, so each element must be a DialogChooseItem.
     */
    static class DialogChooseAdapter<T extends DialogChooseItem> extends DefaultAdapter<T> {

        public DialogChooseAdapter(List list) {
            super(list);
        }

        @Override
        public BaseHolder<T> getHolder(View view, int viewType) {
            return new DialogChooseHolder<T>(view);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.dialog_bottom_choose_item_layout;
        }

        static class DialogChooseHolder<T extends DialogChooseItem> extends BaseHolder<T> {
            public TextView nameText;

            public DialogChooseHolder(View itemView) {
                super(itemView);
                nameText = ((TextView) itemView.findViewById(R.id.content_name_text));
            }

            @Override
            public void setData(T data, int position) {
                nameText.setText(data.getItemName());
            }
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Stores the mode and resets each non-disabled item: mode 1 sets FILLED or EMPTY from
     * isFilled, mode 2 sets HIDDEN, and other values leave the states unchanged.
     * notifyDataSetChanged then rebinds every row, which applies read-only mode through setData.
     */
    public void setMode(int mode) {
        this.mode = mode;
        for (DetailItem item : getInfos()) {
            if (item.state != DetailItem.STATE_DISABLED) {
                switch (mode) {
                    case 1:
                        if (item.isFilled()) {
                            item.state = DetailItem.STATE_FILLED;
                        } else {
                            item.state = DetailItem.STATE_EMPTY;
                        }
                        break;
                    case 2:
                        item.state = DetailItem.STATE_HIDDEN;
                        break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }
}
