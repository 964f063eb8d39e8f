/*
 * Lists Tip entries in a RecyclerView, one row per entry showing the entry's name, and hands a
 * tapped entry to an AddressClickListener. setList replaces the list and redraws, while clear
 * empties it in place. createHolder inflates item_address_view with the constructor's context and
 * stores the binding on the holder. bindViewHolder then fills that binding and wires the row for
 * clicks.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.help.Tip;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.ItemAddressViewBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AddressAdapter extends RecyclerView.Adapter {

	private Context context;
	/**
	 * Null until setList is called; getItemCount then reports 0, so no row is bound.
	 */
	private ArrayList<Tip> list;
	private AddressAdapter.AddressClickListener listener;

	public final void setList(ArrayList<Tip> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public final void setListener(AddressAdapter.AddressClickListener listener) {
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((AddressAdapter.AddressViewHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * A null entry at position throws through Intrinsics.throwNpe instead of binding an empty row.
	 */
	public void bindViewHolder(final AddressAdapter.AddressViewHolder holder, final int position) {
		final Tip data = list != null ? list.get(position) : null;
		if (data == null) {
			Intrinsics.throwNpe();
		}
		holder.bind(data);
		if (holder.getBinding() != null && holder.getBinding().getRoot() != null) {
			holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					// The listener and the entry are read at click time, the entry from the
					// current list at the position captured when binding, so a listener set after
					// binding still gets the tap; with no listener set, the tap is ignored.
					if (listener != null) {
						AddressAdapter.AddressClickListener listener = AddressAdapter.this.getListener();
						ArrayList<Tip> items = AddressAdapter.this.getList();
						Tip data = items != null ? items.get(position) : null;
						if (data == null) {
							Intrinsics.throwNpe();
						}
						listener.onItemClick(data);
					}

				}
			});
		}
	}

	public AddressAdapter.AddressViewHolder createHolder(ViewGroup parent, int viewType) {
		ItemAddressViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.item_address_view, parent, false);
		AddressAdapter.AddressViewHolder holder = new AddressAdapter.AddressViewHolder(binding.getRoot());
		holder.setBinding(binding);

		return holder;
	}

	/**
	 * Empties the list object in place, so any other holder of the same reference sees it emptied
	 * too; with no list, only the redraw runs.
	 */
	public final void clear() {
		if (list != null) {
			list.clear();
		}

		notifyDataSetChanged();
	}

	public AddressAdapter() {
	}

	public AddressAdapter(Context context) {
		this();
		this.context = context;
	}

	public final ArrayList<Tip> getList() {
		return this.list;
	}

	public final AddressAdapter.AddressClickListener getListener() {
		return this.listener;
	}

	public static final class AddressViewHolder extends RecyclerView.ViewHolder {
		private ItemAddressViewBinding binding;

		public final ItemAddressViewBinding getBinding() {
			return binding;
		}

		public final void bind(Tip data) {
			// The text is left as it was when the binding or its address view is missing.
			if (binding != null) {
				if (binding.address != null) {
					binding.address.setText(data.getName());
				}
			}
		}

		public final void setBinding(ItemAddressViewBinding binding) {
			this.binding = binding;
		}

		public AddressViewHolder(View itemView) {
			super(itemView);
		}
	}

	public interface AddressClickListener {
		void onItemClick(Tip item);
	}
}
