// Stand-in for the base kit's OptionsPickerView: a bottom dialog with up to three columns of options (linked or independent).
package com.tech.android.base.uikit.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tech.android.base.uikit.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each column is a plain list: tapping a row selects it, the selected row is drawn in the centre text colour.
 * With setPicker the second and third columns depend on the rows chosen before them; with setNPicker the
 * three columns are independent.
 */
public class OptionsPickerView<T> {
    private static final int VISIBLE_ROWS = 5;

    private final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final List<Column> columns = new ArrayList<>(3);
    private final int[] selected = new int[3];

    private boolean linked;
    private List<T> items1;
    private List<List<T>> linkedItems2;
    private List<List<List<T>>> linkedItems3;
    private List<T> items2;
    private List<T> items3;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = options.option3;

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        if (options.layoutRes != 0) {
            View header = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
            container.addView(header);
            if (options.customListener != null) {
                options.customListener.customLayout(header);
            }
        } else {
            container.addView(defaultHeader(context));
        }

        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        container.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        String[] labels = {options.label1, options.label2, options.label3};
        int rowHeight = (int) (sp(context, options.textSizeContent) * options.lineSpacingMultiplier) + dp(context, 8);
        for (int i = 0; i < 3; i++) {
            Column column = new Column(context, i, labels[i], rowHeight);
            columns.add(column);
            wheels.addView(column.list, new LinearLayout.LayoutParams(0, rowHeight * VISIBLE_ROWS, 1f));
        }
        container.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View defaultHeader(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.bgColorTitle);
        int padding = dp(context, 16);

        TextView cancel = new TextView(context);
        cancel.setText(options.textContentCancel);
        cancel.setTextColor(options.textColorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        cancel.setPadding(padding, padding / 2, padding, padding / 2);
        cancel.setOnClickListener(v -> dismiss());

        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setTextColor(options.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();

        TextView confirm = new TextView(context);
        confirm.setText(options.textContentConfirm);
        confirm.setTextColor(options.textColorConfirm);
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        confirm.setPadding(padding, padding / 2, padding, padding / 2);
        confirm.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });

        int height = dp(context, 44);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        bar.addView(title, new LinearLayout.LayoutParams(0, height, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        cancel.setGravity(Gravity.CENTER_VERTICAL);
        confirm.setGravity(Gravity.CENTER_VERTICAL);
        return bar;
    }

    /** One column of options. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Linked columns: the second column is options2Items[row1], the third options3Items[row1][row2]. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        linkedItems2 = options2Items;
        linkedItems3 = options3Items;
        refreshColumns();
    }

    /** Independent columns. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refreshColumns();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refreshColumns();
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Reports the current rows to the select listener. */
    public void returnData() {
        returnData(null);
    }

    private void returnData(View clicked) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clicked);
        }
    }

    private void refreshColumns() {
        List<T> col1 = items1;
        selected[0] = clamp(selected[0], col1);
        List<T> col2;
        List<T> col3;
        if (linked) {
            col2 = linkedItems2 != null && selected[0] < linkedItems2.size() ? linkedItems2.get(selected[0]) : null;
            selected[1] = clamp(selected[1], col2);
            List<List<T>> third = linkedItems3 != null && selected[0] < linkedItems3.size() ? linkedItems3.get(selected[0]) : null;
            col3 = third != null && selected[1] < third.size() ? third.get(selected[1]) : null;
        } else {
            col2 = items2;
            selected[1] = clamp(selected[1], col2);
            col3 = items3;
        }
        selected[2] = clamp(selected[2], col3);
        columns.get(0).setItems(col1, selected[0]);
        columns.get(1).setItems(col2, selected[1]);
        columns.get(2).setItems(col3, selected[2]);
    }

    private void onRowTapped(int column, int row) {
        selected[column] = row;
        if (linked) {
            // a new row in one column starts the columns after it from their first row
            for (int i = column + 1; i < 3; i++) {
                selected[i] = 0;
            }
            refreshColumns();
        } else {
            columns.get(column).adapter.notifyDataSetChanged();
        }
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    private static int clamp(int index, List<?> items) {
        if (items == null || items.isEmpty() || index < 0) {
            return 0;
        }
        return Math.min(index, items.size() - 1);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static float sp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    private class Column {
        final ListView list;
        final RowAdapter adapter;
        final int index;

        Column(Context context, int index, String label, int rowHeight) {
            this.index = index;
            list = new ListView(context);
            list.setDivider(new ColorDrawable(options.dividerColor));
            list.setDividerHeight(1);
            list.setVerticalScrollBarEnabled(false);
            adapter = new RowAdapter(label, rowHeight);
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> onRowTapped(index, position));
            list.setVisibility(View.GONE);
        }

        void setItems(List<T> items, int selectedRow) {
            adapter.items = items == null ? Collections.emptyList() : new ArrayList<>(items);
            adapter.notifyDataSetChanged();
            list.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
            if (!adapter.items.isEmpty()) {
                list.setSelection(Math.max(0, selectedRow - VISIBLE_ROWS / 2));
            }
        }

        private class RowAdapter extends BaseAdapter {
            List<T> items = Collections.emptyList();
            final String label;
            final int rowHeight;

            RowAdapter(String label, int rowHeight) {
                this.label = label;
                this.rowHeight = rowHeight;
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                row.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                row.setGravity(Gravity.CENTER);
                row.setSingleLine();
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
                row.setText(label == null ? String.valueOf(items.get(position)) : items.get(position) + label);
                row.setTextColor(position == selected[index] ? options.textColorCenter : Color.parseColor("#999999"));
                return row;
            }
        }
    }
}
