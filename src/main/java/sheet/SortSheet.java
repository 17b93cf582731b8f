package sheet;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import views.ViewUtils;

/**
 * The shared part of the sort sheets: one sort type and one order are chosen by their rows, each
 * row's check shows only on the chosen value; never mind closes the sheet, save hands both to
 * onSave and closes it. A sheet inflates its own binding in bind and names its rows there.
 */
public abstract class SortSheet<T, O> extends SparseBottomSheetDialogFragment {
    public T sortType;
    public O sortOrder;
    public final Typeface typeface;
    public final Function2<T, O, ?> onSave;
    /**
     * Keyed by the check views, so each check belongs to exactly one value; LinkedHashMap keeps
     * the rows in the order bind names them.
     */
    private final Map<View, T> typeChecks = new LinkedHashMap<>();
    private final Map<View, O> orderChecks = new LinkedHashMap<>();

    protected SortSheet(T sortType, O sortOrder, Typeface typeface, Function2<T, O, ?> onSave) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.typeface = typeface;
        this.onSave = onSave;
    }

    /** Inflates the sheet's binding, names its rows and buttons, and returns its root view. */
    protected abstract View bind(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared first, so a recreated view registers its rows again and the old view's checks do
        // not stay.
        typeChecks.clear();
        orderChecks.clear();
        View root = bind(inflater, container);
        ViewUtils.applyTypeface(root, typeface);
        // Runs after bind, so the maps already hold the checks it sets.
        selectType(sortType);
        selectOrder(sortOrder);
        return root;
    }

    protected final void typeRow(View row, View check, T type) {
        typeChecks.put(check, type);
        row.setOnClickListener(v -> selectType(type));
    }

    protected final void orderRow(View row, View check, O order) {
        orderChecks.put(check, order);
        row.setOnClickListener(v -> selectOrder(order));
    }

    protected final void buttons(View neverMind, View save) {
        neverMind.setOnClickListener(v -> dismiss());
        save.setOnClickListener(v -> {
            // Only save hands the choice on; never mind drops it, though the fields still hold the
            // last rows tapped.
            onSave.invoke(sortType, sortOrder);
            dismiss();
        });
    }

    private void selectType(T type) {
        sortType = type;
        check(typeChecks, type);
    }

    private void selectOrder(O order) {
        sortOrder = order;
        check(orderChecks, order);
    }

    private static <V> void check(Map<View, V> checks, V chosen) {
        for (Map.Entry<View, V> entry : checks.entrySet()) {
            // Compared by identity: the chosen value must be the same instance as a row's, as enum
            // constants are. With no match, every check hides.
            entry.getKey().setVisibility(entry.getValue() == chosen ? View.VISIBLE : View.GONE);
        }
    }
}
