// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview), not served by any
// registry: a RecyclerView of items grouped under index letters (pinyin initials, A-Z then #),
// with a letter bar on the right that jumps to a group and, after setOverlayStyle_Center(), a big
// centred letter while the bar is touched. Header adapters (addHeaderAdapter) put their rows above the groups.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.Transliterator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static Transliterator hanToLatin;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private TextView overlay;
    private IndexableAdapter<?> adapter;
    private final List<Row> rows = new ArrayList<>();
    private final List<IndexableHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    private final RowsAdapter rowsAdapter = new RowsAdapter();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stub pins no title of the current group above the list, unlike the library's
        // IndexableLayout, which shows such a sticky title by default.
        recyclerView = new RecyclerView(context);
        recyclerView.setVerticalScrollBarEnabled(false);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(dp(24), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerObserver(observer);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        rebuild();
        recyclerView.setAdapter(rowsAdapter);
    }

    /**
     * Adds a block of rows (e.g. hot cities) above the indexed items, in the order added: the
     * header's index title as a title row, then one row per header item made by the header; its
     * index string stands in the letter bar.
     */
    public void addHeaderAdapter(IndexableHeaderAdapter<?> header) {
        headerAdapters.add(header);
        rebuild();
    }

    /** Shows the touched index letter big in the middle. */
    public void setOverlayStyle_Center() {
        if (overlay != null) {
            return;
        }
        overlay = new TextView(getContext());
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xB0000000);
        bg.setCornerRadius(dp(8));
        overlay.setBackground(bg);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    // ---- grouping ----

    private static final class Row {
        final String title;
        final Object item;
        final int originalPosition;
        /** What the letter bar jumps by; the title for the indexed groups. */
        final String letter;
        /** The header adapter of a header row, else null. */
        final IndexableHeaderAdapter<?> header;

        Row(String title, Object item, int originalPosition) {
            this(title, item, originalPosition, title, null);
        }

        Row(String title, Object item, int originalPosition, String letter, IndexableHeaderAdapter<?> header) {
            this.title = title;
            this.item = item;
            this.originalPosition = originalPosition;
            this.letter = letter;
            this.header = header;
        }

        boolean isTitle() {
            return header == null && item == null;
        }
    }

    private static final class Keyed {
        final Object item;
        final int position;
        final String pinyin;
        final String letter;

        Keyed(Object item, int position, String pinyin) {
            this.item = item;
            this.position = position;
            this.pinyin = pinyin;
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            this.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
        }
    }

    private void rebuild() {
        rows.clear();
        List<String> letters = new ArrayList<>();
        for (IndexableHeaderAdapter<?> header : headerAdapters) {
            String letter = header.getIndexCompareString();
            if (letter != null && !letters.contains(letter)) {
                letters.add(letter);
            }
            if (header.getIndexTitle() != null) {
                rows.add(new Row(header.getIndexTitle(), null, -1, letter, null));
            }
            for (Object item : header.getDatas()) {
                rows.add(new Row(header.getIndexTitle(), item, -1, letter, header));
            }
        }
        List<Keyed> keyed = new ArrayList<>();
        List<?> items = adapter == null ? new ArrayList<>() : adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            String key = item instanceof IndexableEntity ? ((IndexableEntity) item).getFieldIndexBy() : String.valueOf(item);
            String pinyin = toPinyin(key == null ? "" : key.trim());
            if (item instanceof IndexableEntity) {
                ((IndexableEntity) item).setFieldPinyinIndexBy(pinyin);
            }
            keyed.add(new Keyed(item, i, pinyin));
        }
        Collections.sort(keyed, (x, y) -> {
            if (!x.letter.equals(y.letter)) {
                return "#".equals(x.letter) ? 1 : "#".equals(y.letter) ? -1 : x.letter.compareTo(y.letter);
            }
            // The library's default compare mode (MODE_FAST) sorts by the index letter only:
            // within a letter the items keep the order they were given in (the sort is stable).
            return 0;
        });
        String group = null;
        for (Keyed k : keyed) {
            if (!k.letter.equals(group)) {
                group = k.letter;
                if (!letters.contains(k.letter)) {
                    letters.add(k.letter);
                }
                rows.add(new Row(k.letter, null, -1));
            }
            rows.add(new Row(k.letter, k.item, k.position));
        }
        indexBar.setLetters(letters);
        rowsAdapter.notifyDataSetChanged();
    }

    /** Upper-case Latin spelling of the text (Chinese characters by their pinyin). */
    static String toPinyin(String text) {
        String latin = text;
        try {
            if (hanToLatin == null) {
                // The stub turns Chinese into pinyin with ICU's "Han-Latin; Latin-ASCII"
                // transliterator. Android ships it only from API 24, unlike the library's own
                // conversion, which works on older versions too. For example, "北京" becomes "bei
                // jing" and then "BEIJING", so it is grouped under B. Where ICU is missing, the
                // catch keeps the raw text, so a Chinese name falls under "#".
                hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            latin = hanToLatin.transliterate(text);
        } catch (Throwable e) {
            // No transliteration available here: index by the text itself.
        }
        return latin.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private void scrollToLetter(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            if (letter.equals(row.letter)) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    // ---- rows ----

    private final class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Row row = rows.get(position);
            if (row.header != null) {
                return row.header.getItemViewType();
            }
            return row.isTitle() ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType != TYPE_CONTENT) {
                for (IndexableHeaderAdapter<?> header : headerAdapters) {
                    if (header.getItemViewType() == viewType) {
                        return header.onCreateContentViewHolder(parent);
                    }
                }
            }
            final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> onContentClick(holder, v));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bind(adapter, holder, rows.get(position));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void bind(IndexableAdapter<T> adapter, RecyclerView.ViewHolder holder, Row row) {
        if (row.header != null) {
            bindHeader(row.header, holder, row.item);
        } else if (row.isTitle()) {
            adapter.bindTitle(holder, row.title);
        } else {
            adapter.bindContent(holder, (T) row.item);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void bindHeader(IndexableHeaderAdapter<T> header, RecyclerView.ViewHolder holder, Object item) {
        header.onBindContentViewHolder(holder, (T) item);
    }

    private void onContentClick(RecyclerView.ViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            click(adapter, v, position, rows.get(position));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void click(IndexableAdapter<T> adapter, View v, int position, Row row) {
        IndexableAdapter.OnItemContentClickListener<T> listener = adapter.getOnItemContentClickListener();
        if (listener != null && row.item != null && row.header == null) {
            listener.onItemClick(v, row.originalPosition, position, (T) row.item);
        }
    }

    // ---- letter bar ----

    private final class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> letters = new ArrayList<>();
        private final int letterHeight = dp(16);

        IndexBar(Context context) {
            super(context);
            paint.setTextSize(dp(11));
            paint.setColor(0xFF666666);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setLetters(List<String> newLetters) {
            letters.clear();
            letters.addAll(newLetters);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = resolveSize(letters.size() * letterHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = getWidth() / 2f;
            for (int i = 0; i < letters.size(); i++) {
                float baseline = getPaddingTop() + (i + 1) * letterHeight - (letterHeight - paint.getTextSize()) / 2f;
                canvas.drawText(letters.get(i), x, baseline, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int index = (int) ((event.getY() - getPaddingTop()) / letterHeight);
                    index = Math.max(0, Math.min(letters.size() - 1, index));
                    String letter = letters.get(index);
                    scrollToLetter(letter);
                    if (overlay != null) {
                        overlay.setText(letter);
                        overlay.setVisibility(VISIBLE);
                    }
                    return true;
                default:
                    if (overlay != null) {
                        overlay.setVisibility(GONE);
                    }
                    return true;
            }
        }
    }
}
