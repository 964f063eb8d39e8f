/*
 * Shows a list of LocationBean entries as RecyclerView rows, one city name per row, and reports a
 * tapped row's entry to a registered listener. setLocations stores the list and triggers a redraw.
 * RecyclerView then asks getItemCount for the row count, gets holders from createCityViewHolder
 * and binds each position through bindViewHolder. createCityViewHolder inflates city_item_view
 * with data binding and hands the binding to the holder. The holder's click handler reads the
 * adapter's current list and listener at tap time.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.LocationBean;
import com.valtevia.yxqn.databinding.CityItemViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CityAdapter extends RecyclerView.Adapter {
   /**
    * Used only to build the LayoutInflater in createCityViewHolder, and set only by the
    * one-argument constructor.
    */
   private Context context;
   /**
    * Null until setLocations is first called; while null the adapter reports zero rows.
    */
   private List<LocationBean> list;
   /**
    * Optional; while null, taps on rows are ignored.
    */
   private OnCityClickListener listener;

   public CityAdapter() {
   }

   public CityAdapter(Context context) {
      this();
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.context = context;
   }

   @Override
   public int getItemCount() {
      int itemCount;
      // A null list counts as empty; otherwise the row count is the list size, so three locations
      // give rows at positions 0, 1 and 2.
      if(this.list == null) {
         itemCount = 0;
      } else {
         List<LocationBean> list = this.list;
         Integer count;
         if(list != null) {
            count = Integer.valueOf(list.size());
         } else {
            count = null;
         }

         if(count == null) {
            Intrinsics.throwNpe();
         }

         itemCount = count.intValue();
      }

      return itemCount;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createCityViewHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only returns CityViewHolder instances.
      this.bindViewHolder((CityAdapter.CityViewHolder)holder, position);
   }

   /**
    * Can be set or replaced at any time, since each click looks the listener up afresh.
    */
   public final void setOnCityClickListener(OnCityClickListener listener) {
      this.listener = listener;
   }


   public final class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private CityItemViewBinding binding;

      public CityViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      }

      @Override
      public void onClick(View v) {
         // Looks up the listener and list when the tap happens and passes on the entry at this
         // holder's layout position; with no listener the tap does nothing.
         OnCityClickListener listener = CityAdapter.this.getOnCityClickListener();
         if(listener != null) {
            List<LocationBean> locations = CityAdapter.this.getLocations();
            if(locations == null) {
               Intrinsics.throwNpe();
            }

            listener.onCityClick(locations.get(this.getLayoutPosition()));
         }

      }

      public final void bind(LocationBean data) {
         Intrinsics.checkParameterIsNotNull(data, "data");
         // Does nothing until setBinding has supplied a binding; the click listener is attached to
         // the row root on every bind, replacing any earlier one.
         CityItemViewBinding binding = this.binding;
         if(binding != null) {
            TextView cityText = binding.cityText;
            if(cityText != null) {
               cityText.setText(data.getName());
            }
         }

         binding = this.binding;
         if(binding != null) {
            View root = binding.getRoot();
            if(root != null) {
               root.setOnClickListener(this);
            }
         }

      }

      public final void setBinding(CityItemViewBinding binding) {
         Intrinsics.checkParameterIsNotNull(binding, "binding");
         this.binding = binding;
      }
   }

   public void bindViewHolder(CityAdapter.CityViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // Throws NullPointerException if no list has been set or the entry at this position is null.
      List<LocationBean> list = this.list;
      LocationBean location;
      if(list != null) {
         location = list.get(position);
      } else {
         location = null;
      }

      if(location == null) {
         Intrinsics.throwNpe();
      }

      holder.bind(location);
   }

   public final void setLocations(ArrayList<LocationBean> list) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      // Keeps the caller's list itself rather than a copy, and notifyDataSetChanged makes every
      // visible row rebind.
      this.list = list;
      this.notifyDataSetChanged();
   }

   public CityAdapter.CityViewHolder createCityViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToParent is false because RecyclerView adds the row view to the parent itself.
      CityItemViewBinding binding = DataBindingUtil.inflate( LayoutInflater.from(this.context),R.layout.city_item_view, parent, false);
      View root = binding.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
      CityAdapter.CityViewHolder holder = new CityAdapter.CityViewHolder(root);
      Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
      holder.setBinding(binding);
      return holder;
   }

   public final List<LocationBean> getLocations() {
      return this.list;
   }

   public final OnCityClickListener getOnCityClickListener() {
      return this.listener;
   }


   public interface OnCityClickListener {
      void onCityClick(LocationBean location);
   }
}
