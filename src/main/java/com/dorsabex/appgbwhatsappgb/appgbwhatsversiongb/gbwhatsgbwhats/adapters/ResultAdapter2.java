/*
 * Shows a list of strings numbered from 1, where tapping a row copies its string through
 * TextActionHelper and then passes it to a listener if one is set. addItems replaces the whole
 * list and redraws it, and setListener may be called at any time, with a null listener leaving
 * only the copy.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.listeners.ResultListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

import java.util.ArrayList;
import java.util.List;

public class ResultAdapter2 extends RecyclerView.Adapter<ResultAdapter2.ResultViewHolder> {
    private Context context;
    /**
     * Starts empty. addItems replaces the list, so it holds the variants of the latest text only.
     */
    private ArrayList<String> items = new ArrayList<>();
    private ResultListener listener;

    /**
     * Holds the result text, its 1-based number and the view that takes the tap.
     */
    static class ResultViewHolder extends RecyclerView.ViewHolder {
        View clickView;
        TextView numberText;
        TextView resultText;

        ResultViewHolder(View view) {
            super(view);
            this.resultText = (TextView) view.findViewById(R.id.txt_result);
            this.clickView = view.findViewById(R.id.linearclick);
            this.numberText = (TextView) view.findViewById(R.id.txt_numberj);
        }
    }

    public ResultAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the context given to the constructor rather than the parent's.
        return new ResultViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_stylish_process_textnikk, viewGroup, false));
    }
    public void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Every position may change, so the whole list is redrawn at once.
     */
    public void addItems(List<String> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ResultViewHolder resultViewHolder, int i) {
        // Captured as final so each row's click acts on the string bound to it, even after the
        // holder is reused.
        final String str = this.items.get(i);
        ResultViewHolder resultViewHolder2 = resultViewHolder;
        resultViewHolder2.resultText.setText(str);
        resultViewHolder2.numberText.setText(String.valueOf(i + 1));
        resultViewHolder2.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy happens first and does not depend on a listener being set.
                new TextActionHelper(ResultAdapter2.this.context).copyText(str);
                // The listener is optional, so without one a tap only copies.
                if (ResultAdapter2.this.listener != null) {
                    ResultAdapter2.this.listener.onResult(str);
                }
            }
        });
    }
}
