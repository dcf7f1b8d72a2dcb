/*
 * Builds a numbered list from the string array it is given and shows it in a dialog without a
 * title; the confirm text closes it. newInstance is how to create it, because the text is read
 * only from the arguments.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.privilio.yza.easytotravel.R;

/**
 * Dialog that lists why an application was refused (the order's reject contents, one numbered
 * line each), opened by ApplyActivity; "I see" closes it.
 */
public class RefuseNoticeFragment extends DialogFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    private Unbinder unbinder;

    public static RefuseNoticeFragment newInstance(String[] notices) {
        Bundle args = new Bundle();
        // Stored in the arguments, which the framework restores when it recreates the fragment, so
        // the list survives a rotation.
        args.putStringArray("notices", notices);
        RefuseNoticeFragment fragment = new RefuseNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title area is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refuse_notice, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Missing arguments or a missing array both leave the text empty.
        String[] notices = getArguments() == null ? null : getArguments().getStringArray("notices");
        StringBuilder text = new StringBuilder();
        if (notices != null) {
            for (int i = 0; i < notices.length; i++) {
                if (i > 0) {
                    text.append('\n');
                }
                // Numbers start at 1 and entries are joined by newlines, e.g. {"A", "B"} gives "1.
                // A" and "2. B" on two lines.
                text.append(i + 1).append(". ").append(notices[i]);
            }
        }
        tvContent.setText(text);
        return view;
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView; unbinder is only set there, so this
        // relies on onCreateView having run.
        unbinder.unbind();
    }
}
