// Stand-in for the smarttop AddressSelector (com.smarttop.library), not served by any registry:
// the AddressSelector, the picker inside BottomDialog. Tabs show the chosen province,
// city, county and street, a list shows the choices of the current level; picking a region with
// no lower level ends the choice. The regions come from the asset "address.json" (the original
// ships its own region database, which no registry serves): a JSON array of
// {"id": int, "name": string, "children": [...]} nested up to four levels. Without that asset the
// list is empty and only closing is possible.
package com.smarttop.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user walk down up to four region levels. picked holds the choice made at each level and
 * level is the tab being shown, while the list shows the children of the node picked one level up.
 * Tapping an earlier tab reopens that level without clearing the picks below it; a new pick there
 * does clear them. Picks and the text colour and size setters call refresh, which redraws every
 * tab and reloads the list.
 */
public class AddressSelector {

    private static final String ASSET = "address.json";
    private static final int LEVELS = 4;
    /**
     * Loaded on first use and then shared by every selector for the whole process. A missing or
     * broken asset leaves it empty for good, because the load is never tried again.
     */
    private static List<Node> regions;

    private final Context context;
    private final LinearLayout root;
    private final TextView[] tabs = new TextView[LEVELS];
    private final View[] indicators = new View[LEVELS];
    private final Node[] picked = new Node[LEVELS];
    private final Choices choices = new Choices();
    private int level;
    private int selectedColor = 0xFFE60012;
    private int unselectedColor = 0xFF333333;
    private float textSizeSp = 14;
    private OnAddressSelectedListener listener;
    private Runnable closeAction;

    /** The close button was tapped. */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    static final class Node {
        final int id;
        final String name;
        final List<Node> children = new ArrayList<>();

        Node(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    AddressSelector(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1f));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            if (closeAction != null) {
                closeAction.run();
            }
        });
        header.addView(close, new LinearLayout.LayoutParams(dp(48), dp(48)));
        root.addView(header);

        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < LEVELS; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), 0, dp(12), 0);
            final int tabLevel = i;
            tab.setOnClickListener(v -> {
                level = tabLevel;
                refresh();
            });
            cell.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
            View indicator = new View(context);
            cell.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tabs[i] = tab;
            indicators[i] = indicator;
            tabRow.addView(cell);
        }
        indicatorColor(selectedColor);
        root.addView(tabRow);

        ListView list = new ListView(context);
        list.setAdapter(choices);
        list.setOnItemClickListener((parent, view, position, id) -> pick(choices.getItem(position)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        refresh();
    }

    private int dp(float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    View getView() {
        return root;
    }

    void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    void setCloseAction(Runnable closeAction) {
        this.closeAction = closeAction;
    }

    void setIndicatorBackgroundColor(int colorRes) {
        indicatorColor(ContextCompat.getColor(context, colorRes));
    }

    private void indicatorColor(int color) {
        for (View indicator : indicators) {
            indicator.setBackgroundColor(color);
        }
    }

    void setTextSelectedColor(int colorRes) {
        selectedColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    void setTextUnSelectedColor(int colorRes) {
        unselectedColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    void setTextSize(float sp) {
        textSizeSp = sp;
        refresh();
    }

    private List<Node> levelChoices() {
        if (level == 0) {
            return regions(context);
        }
        Node parent = picked[level - 1];
        return parent == null ? new ArrayList<Node>() : parent.children;
    }

    private void pick(Node node) {
        picked[level] = node;
        for (int i = level + 1; i < LEVELS; i++) {
            picked[i] = null;
        }
        if (level == LEVELS - 1 || node.children.isEmpty()) {
            refresh();
            finish();
        } else {
            level++;
            refresh();
        }
    }

    private void finish() {
        if (listener == null) {
            return;
        }
        // Levels that were never reached give null. For example, picking a province that has no
        // children reports that province with city, county and street all null.
        Province province = picked[0] == null ? null : fill(new Province(), picked[0]);
        City city = picked[1] == null ? null : fill(new City(), picked[1]);
        County county = picked[2] == null ? null : fill(new County(), picked[2]);
        Street street = picked[3] == null ? null : fill(new Street(), picked[3]);
        listener.onAddressSelected(province, city, county, street);
    }

    private static Province fill(Province bean, Node node) {
        bean.id = node.id;
        bean.name = node.name;
        return bean;
    }

    private static City fill(City bean, Node node) {
        bean.id = node.id;
        bean.name = node.name;
        return bean;
    }

    private static County fill(County bean, Node node) {
        bean.id = node.id;
        bean.name = node.name;
        return bean;
    }

    private static Street fill(Street bean, Node node) {
        bean.id = node.id;
        bean.name = node.name;
        return bean;
    }

    private void refresh() {
        for (int i = 0; i < LEVELS; i++) {
            boolean shown = i <= level;
            tabs[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            indicators[i].setVisibility(i == level ? View.VISIBLE : View.INVISIBLE);
            tabs[i].setText(picked[i] != null ? picked[i].name : "请选择");
            tabs[i].setTextColor(i == level ? selectedColor : unselectedColor);
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
        choices.notifyDataSetChanged();
    }

    private final class Choices extends BaseAdapter {
        @Override
        public int getCount() {
            return levelChoices().size();
        }

        @Override
        public Node getItem(int position) {
            return levelChoices().get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            text.setPadding(dp(16), dp(12), dp(16), dp(12));
            Node node = getItem(position);
            text.setText(node.name);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            text.setTextColor(node == picked[level] ? selectedColor : unselectedColor);
            return text;
        }
    }

    // ---- region data ----

    private static synchronized List<Node> regions(Context context) {
        if (regions == null) {
            regions = new ArrayList<>();
            try (InputStream in = context.getAssets().open(ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                read(new JSONArray(out.toString("UTF-8")), regions);
            } catch (Exception e) {
                // No region data: the list stays empty.
            }
        }
        return regions;
    }

    private static void read(JSONArray array, List<Node> into) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            Node node = new Node(item.optInt("id"), item.optString("name"));
            JSONArray children = item.optJSONArray("children");
            if (children != null) {
                read(children, node.children);
            }
            into.add(node);
        }
    }
}
