/*
 * A RecyclerView adapter that reports zero items, so a list using it shows no rows; its holder
 * only wraps the item view it is given.
 */
package com.zalvitro.vivi.adapter.publish;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PublishChoiceAdapter extends RecyclerView.Adapter<PublishChoiceAdapter.PublishViewHolder> {

    @Override
    public PublishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(PublishViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class PublishViewHolder extends RecyclerView.ViewHolder {
        public PublishViewHolder(View itemView) {
            super(itemView);
        }
    }
}
