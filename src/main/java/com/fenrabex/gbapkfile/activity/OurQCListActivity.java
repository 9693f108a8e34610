/*
 * Shows the quotes of one category. The int extra "QVal" picks one string array from a fresh
 * QuoteBank. The array goes to QuickCopyAdapter, which builds the rows.
 */
package com.fenrabex.gbapkfile.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrabex.gbapkfile.R;

import app.adapters.QuickCopyAdapter;
import app.listeners.HomeDirectChatClickListener;
import app.media.QuoteBank;

/**
 * Quotes of the category given as "QVal" (1 to 10, QuoteBank's order); each row copies and shares.
 */
public class OurQCListActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_qclist);
        QuoteBank bank = new QuoteBank();
        String[] items;
        // A missing extra defaults to 1. Value 1, and any value outside 2 to 10 (for example 0 or
        // 11), falls to the default branch and shows QC_Truth.
        switch (getIntent().getIntExtra("QVal", 1)) {
            case 2: items = bank.QC_Death; break;
            case 3: items = bank.QC_Love; break;
            case 4: items = bank.QC_Knowledge; break;
            case 5: items = bank.QC_Success; break;
            case 6: items = bank.QC_Inspirational; break;
            case 7: items = bank.QC_Happiness; break;
            case 8: items = bank.QC_Relationships; break;
            case 9: items = bank.QC_Life; break;
            case 10: items = bank.QC_Wisdom; break;
            default: items = bank.QC_Truth; break;
        }
        RecyclerView list = findViewById(R.id.rv_qc_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new QuickCopyAdapter(items, this));
        // Back is handled by HomeDirectChatClickListener with kind 1, not by a plain finish.
        findViewById(R.id.iv_back).setOnClickListener(new HomeDirectChatClickListener(this, 1));
    }
}
