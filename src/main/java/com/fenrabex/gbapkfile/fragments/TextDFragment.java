/*
 * Shows a vertical list of twenty named text styles through a StyledTextAdapter. onAttach keeps
 * the host activity. onCreateView inflates the layout, makes the static styles list hold exactly
 * those twenty entries, builds a new adapter from the list and the activity, and attaches it to
 * the RecyclerView. Because styles and adapter are static, every instance of the fragment shares
 * them, and onDestroyView drops the adapter reference.
 */
package com.fenrabex.gbapkfile.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StyledTextAdapter;

import com.fenrabex.gbapkfile.R;

import java.util.ArrayList;

import app.media.TextStyle;

public class TextDFragment extends Fragment {
    public Activity activity;
    public RecyclerView recyclerView;
    /**
     * Static, so it outlives a single fragment instance and is shared by all of them; after any
     * onCreateView it holds the same twenty entries in the same order.
     */
    public static ArrayList<TextStyle> styles = new ArrayList();
    /**
     * Shared by all instances: if two of these fragments have views at once, the later
     * onCreateView overwrites it, and the first onDestroyView sets it to null for both.
     */
    public static StyledTextAdapter adapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity; the adapter and layout
        // manager below depend on this field.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_d, container, false);
        recyclerView = view.findViewById(R.id.rv_TS);
        // Both branches end with the same twenty styles. The else branch clears first because the
        // static list may still hold a set from an earlier view.
        if (styles.isEmpty()) {
            // The five named styles come first, then Fancy style 1 to 15, which puts them at list
            // indices 0 to 4 and 5 to 19.
            TextStyle bubble = new TextStyle("Bubble");
            TextStyle currency = new TextStyle("Currency");
            TextStyle magic = new TextStyle("Magic");
            TextStyle knight = new TextStyle("Knight");
            TextStyle antrophobia = new TextStyle("Antrophobia");
            TextStyle style1 = new TextStyle("Fancy style 1");
            TextStyle style2 = new TextStyle("Fancy style 2");
            TextStyle style3 = new TextStyle("Fancy style 3");
            TextStyle style4 = new TextStyle("Fancy style 4");
            TextStyle style5 = new TextStyle("Fancy style 5");
            TextStyle style6 = new TextStyle("Fancy style 6");
            TextStyle style7 = new TextStyle("Fancy style 7");
            TextStyle style8 = new TextStyle("Fancy style 8");
            TextStyle style9 = new TextStyle("Fancy style 9");
            TextStyle style10 = new TextStyle("Fancy style 10");
            TextStyle style11 = new TextStyle("Fancy style 11");
            TextStyle style12 = new TextStyle("Fancy style 12");
            TextStyle style13 = new TextStyle("Fancy style 13");
            TextStyle style14 = new TextStyle("Fancy style 14");
            TextStyle style15 = new TextStyle("Fancy style 15");

            styles.add(bubble);
            styles.add(currency);
            styles.add(magic);
            styles.add(knight);
            styles.add(antrophobia);
            styles.add(style1);
            styles.add(style2);
            styles.add(style3);
            styles.add(style4);
            styles.add(style5);
            styles.add(style6);
            styles.add(style7);
            styles.add(style8);
            styles.add(style9);
            styles.add(style10);
            styles.add(style11);
            styles.add(style12);
            styles.add(style13);
            styles.add(style14);
            styles.add(style15);
        } else {
            // Runs when the list survived from a previous view creation; without this clear a
            // second creation would leave 40 entries, with each style listed twice.
            styles.clear();
            TextStyle bubble = new TextStyle("Bubble");
            TextStyle currency = new TextStyle("Currency");
            TextStyle magic = new TextStyle("Magic");
            TextStyle knight = new TextStyle("Knight");
            TextStyle antrophobia = new TextStyle("Antrophobia");
            TextStyle style1 = new TextStyle("Fancy style 1");
            TextStyle style2 = new TextStyle("Fancy style 2");
            TextStyle style3 = new TextStyle("Fancy style 3");
            TextStyle style4 = new TextStyle("Fancy style 4");
            TextStyle style5 = new TextStyle("Fancy style 5");
            TextStyle style6 = new TextStyle("Fancy style 6");
            TextStyle style7 = new TextStyle("Fancy style 7");
            TextStyle style8 = new TextStyle("Fancy style 8");
            TextStyle style9 = new TextStyle("Fancy style 9");
            TextStyle style10 = new TextStyle("Fancy style 10");
            TextStyle style11 = new TextStyle("Fancy style 11");
            TextStyle style12 = new TextStyle("Fancy style 12");
            TextStyle style13 = new TextStyle("Fancy style 13");
            TextStyle style14 = new TextStyle("Fancy style 14");
            TextStyle style15 = new TextStyle("Fancy style 15");

            styles.add(bubble);
            styles.add(currency);
            styles.add(magic);
            styles.add(knight);
            styles.add(antrophobia);
            styles.add(style1);
            styles.add(style2);
            styles.add(style3);
            styles.add(style4);
            styles.add(style5);
            styles.add(style6);
            styles.add(style7);
            styles.add(style8);
            styles.add(style9);
            styles.add(style10);
            styles.add(style11);
            styles.add(style12);
            styles.add(style13);
            styles.add(style14);
            styles.add(style15);
        }
        // Replaces the static adapter on every view creation, so outside code reading
        // TextDFragment.adapter sees the newest one (null once the view is destroyed).
        adapter = new StyledTextAdapter(styles, activity);
        // With no orientation given, LinearLayoutManager stacks the styles in one vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the static field go, so it keeps no destroyed activity.
        adapter = null;
    }
}
