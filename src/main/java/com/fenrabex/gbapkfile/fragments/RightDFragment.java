/*
 * Fills a three-column RecyclerView with decorative text symbols, using a LeftIconAdapter. The
 * host activity is saved in onAttach. On each view creation the items list is emptied, refilled
 * through IconFactory and one directly constructed IconItem, and then passed with the activity to
 * the adapter.
 */
package com.fenrabex.gbapkfile.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LeftIconAdapter;

import com.fenrabex.gbapkfile.R;

import java.util.ArrayList;

import helpers.IconFactory;
import app.media.IconItem;

public class RightDFragment extends Fragment {
    public Activity activity;
    /**
     * Kept per instance and cleared when the view is created again, so the grid shows one set of icons.
     */
    public ArrayList<IconItem> items = new ArrayList();
    public RecyclerView recyclerView;
    public LeftIconAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an Activity makes this cast throw ClassCastException. The field must
        // be set before onCreateView uses it for the adapter and grid, which the
        // attach-then-create lifecycle order guarantees.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_right_d, container, false);
        recyclerView = view.findViewById(R.id.rv_RightIcons);
        items.clear();
        IconFactory.addIcon("★·.·´¯`·.·★", items);
        IconFactory.addIcon("¸¸♫·¯·♪¸¸♩·¯·♬¸¸", items);
        IconFactory.addIcon("{♥‿♥}", items);
        IconFactory.addIcon("✿◕ ‿ ◕✿", items);
        IconFactory.addIcon("유❤웃", items);
        IconFactory.addIcon("✿◉●•◦", items);
        IconFactory.addIcon("☆(❁‿❁)☆", items);
        IconFactory.addIcon("★★•", items);
        IconFactory.addIcon("❤(。◕‿◕。)❤", items);
        IconFactory.addIcon("(ღ˘⌣˘ღ)", items);
        IconFactory.addIcon("╚»★«╝", items);
        IconFactory.addIcon("⊂◉‿◉つ", items);
        IconFactory.addIcon("◡‿◡✿", items);
        IconFactory.addIcon("<(▰˘◡˘▰)>", items);
        IconFactory.addIcon("[\u0305\u0332\u0259\u0305\u0332\u0668\u0305\u0332\u0665\u0305\u0332\u0666\u0305\u0332]", items);
        IconFactory.addIcon("❄♥‿♥❄", items);
        IconFactory.addIcon("×º°”˜`”°º×", items);
        IconFactory.addIcon("(。♡‿♡。)", items);
        IconFactory.addIcon("✬✬✬✬", items);
        IconFactory.addIcon("\ufba9\ufba9\u0640\u0668\ufba9\ufba9\u0640\u0668\ufba9\u2665", items);

        // Built with the IconItem constructor rather than IconFactory, and added at the end so it
        // shows as the final cell.
        IconItem animatedEmoji = new IconItem(".\u25e6\u00b0\u02da\u00b0\u25e6\u272c\ua9c2\u2606");
        items.add(animatedEmoji);

        adapter = new LeftIconAdapter(items, activity);
        recyclerView.setHasFixedSize(true);
        // Span count 3 places the items three to a row, filling each row left to right before
        // starting the next.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);

        return view;
    }
}
