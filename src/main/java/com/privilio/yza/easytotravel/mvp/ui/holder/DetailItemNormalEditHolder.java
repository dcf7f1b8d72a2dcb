/*
 * Drives one editable row of a detail list. setData attaches the item's watchers, input mode,
 * required marker, side button, side icon and label, and may then lock the row through bind.
 * ItemTextWatcher writes each edit back into the item's resultData and state and recolors the
 * text. One reused CountdownTask counts the item's position field down once a second on the row
 * view and restores the side button when the count runs out. A rebind must first detach the
 * previous item's watcher and pending tick, or edits and ticks would land on the item the row
 * showed before.
 */
package com.privilio.yza.easytotravel.mvp.ui.holder;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.ui.adapter.DetailAdapter;

import logging.log.Logger;

/**
 * Row holder for one editable detail field. setData(item, position) sets it up for editing and
 * bind(item) makes it read-only. The watchers and the countdown belong to the bound item, so each
 * rebind has to swap them.
 */
public class DetailItemNormalEditHolder extends DetailAdapter.DetailItemHolder {

    @BindView(R.id.field_des_text)
    TextView field_des_text;
    @BindView(R.id.field_fill_edit)
    EditText fieldFillEdit;

    @BindView(R.id.divider_view)
    View divider_view;

    @BindView(R.id.right_btn_text)
    TextView rightBtnText;
    @BindView(R.id.right_drawable)
    ImageView rightDrawable;
    @BindView(R.id.vertical_divider_view)
    View verticalDividerView;

    /**
     * Watcher supplied by the item, kept so the next setData can detach it before attaching the
     * new item's one.
     */
    private TextWatcher extraWatcher;

    /**
     * Created fresh on each setData and tied to that call's item, so edits are written to the item
     * currently shown.
     */
    private ItemTextWatcher textWatcher;

    /**
     * Source of the context for colors and drawables, and of the list mode checked at the end of
     * setData.
     */
    private DetailAdapter adapter;

    public DetailItemNormalEditHolder(DetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }


    @Override
    public void setData(DetailAdapter.DetailItem item , int position) {
        Logger.debug(" setData " + item);
        // Detaching the previous item's watcher first keeps the setText calls below from writing
        // into the item this recycled row showed before.
        fieldFillEdit.removeTextChangedListener(textWatcher);
        //设置初始化的 text watcher 防止多次添加
        fieldFillEdit.removeTextChangedListener(extraWatcher);
        extraWatcher = item.getTextWatcher();
        if (extraWatcher != null) {
            fieldFillEdit.addTextChangedListener(extraWatcher);
        }
        divider_view.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);
        //编辑框设置不同的 输入模式
        switch (item.inputType) {
            case 1:
                fieldFillEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                fieldFillEdit.setSingleLine(false);
                break;
            case 2:
                fieldFillEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                fieldFillEdit.setSingleLine(false);
                break;
            default:
                break;
        }
        // Re-enables the field, because an earlier bind may have disabled this recycled view.
        fieldFillEdit.setEnabled(true);
        applyTextColor(item.state);
        // A required, empty item gets the not-filled icon left of the label; setCompoundDrawables
        // uses the bounds as given, so they are set to the icon's minimum size first.
        if (item.required) {
            if (item.isFilled() == false) {
                Drawable drawable = ContextCompat.getDrawable(adapter.getContext(), R.drawable.icon_notic_not_fill_content);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                field_des_text.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            field_des_text.setCompoundDrawables(null, null, null, null);
        }
        // Attached before setText so the initial text already passes through afterTextChanged,
        // which sets the item's state to 1 or 2 and its resultData from the shown text, replacing
        // the color picked above.
        textWatcher = new ItemTextWatcher(item);
        fieldFillEdit.addTextChangedListener(textWatcher);
        if (item.isFilled()) {
            //填写了数据
            fieldFillEdit.setText((String) item.resultData);
        } else {
            //没有填写数据
            fieldFillEdit.setText("");
        }
        fieldFillEdit.setHint(item.inputDesStr);
        // A non-empty tag shows the side text button; its click hands this holder, the field and
        // the button to the item's edit listener as onEditFocus, if one is set.
        if (!TextUtils.isEmpty(item.getTag())) {
            verticalDividerView.setVisibility(View.VISIBLE);
            rightBtnText.setVisibility(View.VISIBLE);
            rightBtnText.setText(item.getTag());
            rightBtnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.debug(" rightBtnText click ");
                    if (item.getEditListener() != null) {
                        item.getEditListener().onEditFocus(DetailItemNormalEditHolder.this, fieldFillEdit, v);
                    }
                }
            });
        } else {
            rightBtnText.setVisibility(View.GONE);
            verticalDividerView.setVisibility(View.GONE);
        }
        // getLimit() is used as an image resource id, with -1 meaning no side icon; its clicks go
        // to the edit listener's onEditChange.
        if (item.getLimit() != -1) {
            rightDrawable.setVisibility(View.VISIBLE);
            rightDrawable.setImageResource(item.getLimit());
            rightDrawable.setEnabled(true);
            rightDrawable.setClickable(true);
            rightDrawable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.debug(" rightDrawable click ");
                    if (item.getEditListener() != null) {
                        item.getEditListener().onEditChange(DetailItemNormalEditHolder.this, fieldFillEdit, v);
                    }
                }
            });
        } else {
            rightDrawable.setVisibility(View.GONE);
        }
        field_des_text.setText(item.fieldDesStr);
        // In mode 2, or when the item is not preserved, the row is made read-only after all of the
        // above, so bind overrides the enabled state, hint and side widgets just set.
        if (adapter.getMode() == 2 || !item.preserved) {
            bind(item);
        }
        // A changed item resumes its countdown on the side button; otherwise any tick still
        // pending from an earlier item is dropped so it cannot keep counting that item down.
        if (item.changed) {
            startCountdown(item);
        } else {
            cancelCountdown();
        }
    }


    @Override
    public void bind(DetailAdapter.DetailItem item) {
        // The watchers stay attached, so the setText below still runs afterTextChanged and
        // rewrites state and resultData from the same text.
        fieldFillEdit.setEnabled(false);
        fieldFillEdit.setTextColor(ContextCompat.getColor(adapter.getContext(), R.color.text_main
        ));
        if (item.isFilled()) {
            //填写了数据
            fieldFillEdit.setText((String) item.resultData);
        } else {
            //没有填写数据
            fieldFillEdit.setText((String) item.resultData);
        }
        fieldFillEdit.setHint("");
        rightDrawable.setVisibility(View.GONE);
        rightBtnText.setVisibility(View.GONE);
        verticalDividerView.setVisibility(View.GONE);
    }

    /**
     * Maps an item state to the field's colors: 1 uses the third color for both text and hint, 3
     * the not-editable color, and 2, 4 or any other value the main color.
     */
    private void applyTextColor(int state) {
        switch (state) {
            case 2:
            case 4:
                fieldFillEdit.setTextColor(ContextCompat.getColor(adapter.getContext(), R.color.text_main
                ));
                break;
            case 3:
                fieldFillEdit.setTextColor(ContextCompat.getColor(adapter.getContext(), R.color.text_not_edit_able
                ));
                break;
            case 1:
                fieldFillEdit.setTextColor(ContextCompat.getColor(adapter.getContext(), R.color.text_third
                ));
                fieldFillEdit.setHintTextColor(ContextCompat.getColor(adapter.getContext(), R.color.text_third
                ));
                break;
            default:
                fieldFillEdit.setTextColor(ContextCompat.getColor(adapter.getContext(), R.color.text_main
                ));
                break;
        }
    }

    /**
     * Bound to one item for its whole life; setData replaces the watcher instead of repointing it.
     */
    private class ItemTextWatcher implements TextWatcher {

        DetailAdapter.DetailItem item;

        public ItemTextWatcher(DetailAdapter.DetailItem item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text sets the item to state 1 and, for a required item, shows the not-filled
            // icon; any text removes the icon and sets state 2.
            if (TextUtils.isEmpty(s.toString())) {
                if (item.required) {
                    Drawable drawable = ContextCompat.getDrawable(adapter.getContext(), R.drawable.icon_notic_not_fill_content);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    field_des_text.setCompoundDrawables(drawable, null, null, null);
                }
                item.setState(1);
            } else {
                field_des_text.setCompoundDrawables(null, null, null, null);
                item.setState(2);
            }
            applyTextColor(item.state);
            // Stored as a String, which matches the String casts of resultData in setData and
            // bind.
            item.resultData = s.toString();
        }
    }


    /**
     * Null until the first countdown and again after cancelCountdown; otherwise reused across
     * items.
     */
    CountdownTask countdownTask;

    /**
     * Counts on rightBtnText, the same view that setData uses as the tag button.
     */
    public void startCountdown(DetailAdapter.DetailItem item) {
        postCountdown(item, rightBtnText);
    }

    public void cancelCountdown() {
        if (countdownTask != null) {
            itemView.removeCallbacks(countdownTask);
            countdownTask = null;
        }
    }

    /**
     * One task per holder is reused. update() points it at the current item and view before it is
     * posted. The current count is shown at once and the first tick comes a second later.
     */
    private void postCountdown(DetailAdapter.DetailItem item, TextView countdownView) {
        if (countdownTask == null) {
            countdownTask = new CountdownTask(item, countdownView);
        } else {
            countdownTask.update(item, countdownView);
        }

        // Removing first keeps a restart from leaving two runs queued, which would count down
        // twice per second.
        itemView.removeCallbacks(countdownTask);
        countdownView.setText(String.format("%s s可重新获取", item.position));
        countdownView.setEnabled(false);
        // Example: with position 3 the button shows 3 at once, then 2 and 1 on the next two ticks,
        // and on the third tick reaches 0, clears changed and re-enables the button, three seconds
        // in all.
        itemView.postDelayed(countdownTask, 1000);
    }

    /**
     * Runs on the row view's message queue and changes the item's position and changed fields
     * itself, so the remaining count survives a rebind of the row.
     */
    class CountdownTask implements Runnable {
        DetailAdapter.DetailItem item;
        TextView countdownView;

        CountdownTask(DetailAdapter.DetailItem item, TextView countdownView) {
            this.item = item;
            this.countdownView = countdownView;
        }

        public void update(DetailAdapter.DetailItem item, TextView countdownView) {
            this.item = item;
            this.countdownView = countdownView;
        }

        @Override
        public void run() {
            // Drops any other queued run of the task before deciding whether to post again.
            itemView.removeCallbacks(countdownTask);
            --item.position;
            // At zero or below the task stops reposting, clears changed so setData no longer
            // restarts it, and makes the button clickable again.
            if (item.position <= 0) {
                item.changed = false;
                Logger.debug("获取验证码");
                countdownView.setText("获取验证码");
                countdownView.setEnabled(true);
                countdownView.removeCallbacks(countdownTask);
            } else {
                Logger.debug(String.format("%s s可重新获取", item.position));
                countdownView.setText(String.format("%s s可重新获取", item.position));
                countdownView.setEnabled(false);
                Logger.debug("run postDelayed " + item.position);
                itemView.postDelayed(this, 1000);
            }
        }
    }

}
