/*
 * Renders a list of PostPropgress.Data steps as a sequence of RecyclerView rows, each with a step
 * icon, a connecting line icon and a title. setItems stores the list and triggers a redraw.
 * createScheduleViewHolder inflates view_post_schedule_item with data binding and gives the
 * binding to a holder, which captures the row's initial icon and title colors. bindViewHolder
 * looks up the step at a position and hands it, together with that position, to the holder's bind.
 * bind styles the row from the step's bright flag, its position and its status, and restores the
 * captured defaults for every status other than the failure one.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.response.PostPropgress;
import com.valtevia.yxqn.databinding.ViewPostScheduleItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleAdapter extends RecyclerView.Adapter {
   private Context context;
   /**
    * Null until setItems is called; a null list means zero rows.
    */
   private ArrayList<PostPropgress.Data> list;

   public ScheduleAdapter() {
   }

   public ScheduleAdapter(Context context) {
      this();
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.context = context;
   }

   @Override
   public int getItemCount() {
      int itemCount;
      // A null list gives 0 rows; otherwise the count is the size, so four steps give positions 0
      // to 3, and only position 0 hides its line.
      if(this.list == null) {
         itemCount = 0;
      } else {
         ArrayList<PostPropgress.Data> list = this.list;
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
      return this.createScheduleViewHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only returns ScheduleViewHolder instances.
      this.bindViewHolder((ScheduleAdapter.ScheduleViewHolder)holder, position);
   }


   public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
      private ViewPostScheduleItemBinding binding;
      /**
       * The icon drawable and title colors as first inflated, captured by setBinding so that a
       * recycled row can be returned to its normal look.
       */
      private Drawable defaultIcon;
      private ColorStateList defaultTitleColors;

      public ScheduleViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      }

      public final void bind(PostPropgress.Data data, int position) {
         Intrinsics.checkParameterIsNotNull(data, "data");
         // Every step checks the binding, so bind changes nothing before setBinding has been
         // called.
         ViewPostScheduleItemBinding binding = this.binding;
         if(binding != null) {
            ImageView brightIcon = binding.brightIcon;
            if(brightIcon != null) {
               // The bright flag sets the selected state of both the step icon and its line icon,
               // so the two switch together.
               brightIcon.setSelected(data.getBrightFlag());
            }
         }

         binding = this.binding;
         ImageView lineIcon;
         if(binding != null) {
            lineIcon = binding.lineIcon;
            if(lineIcon != null) {
               lineIcon.setSelected(data.getBrightFlag());
            }
         }

         binding = this.binding;
         if(binding != null) {
            lineIcon = binding.lineIcon;
            if(lineIcon != null) {
               int visibility;
               // The first step has no step before it to connect to, so its line is hidden;
               // INVISIBLE keeps its space so the rows stay aligned.
               if(position == 0) {
                  visibility = View.INVISIBLE;
               } else {
                  visibility = View.VISIBLE;
               }

               lineIcon.setVisibility(visibility);
            }
         }

         binding = this.binding;
         if(binding != null) {
            TextView titleText = binding.titleText;
            if(titleText != null) {
               titleText.setText(data.getTitle());
            }
         }

         // The fourth message status gets the failure icon and a red title.
         if(Intrinsics.areEqual(data.getStatus(), StatusConstant.Companion.getMessageStatus()[3])) {
            binding = this.binding;
            if(binding != null) {
               ImageView brightIcon = binding.brightIcon;
               if(brightIcon != null) {
                  brightIcon.setImageResource(R.drawable.shibai_jihuo);
               }
            }

            binding = this.binding;
            if(binding != null) {
               TextView titleText = binding.titleText;
               if(titleText != null) {
                  titleText.setTextColor(Color.parseColor("#FF0000"));
                  // Returns right after the failure styling; the branch below handles every other
                  // status.
                  return;
               }
            }
         } else {
            // Holders are recycled, so a row that last showed a failed step would keep its failure
            // icon and red title; restoring the defaults captured in setBinding undoes that.
            binding = this.binding;
            if(binding != null) {
               binding.brightIcon.setImageDrawable(this.defaultIcon);
               binding.titleText.setTextColor(this.defaultTitleColors);
            }
         }

      }

      public final void setBinding(ViewPostScheduleItemBinding binding) {
         Intrinsics.checkParameterIsNotNull(binding, "binding");
         this.binding = binding;
         // Must run right after inflation, before any bind changes the icon or text color, so
         // these values are the layout's own defaults.
         this.defaultIcon = binding.brightIcon.getDrawable();
         this.defaultTitleColors = binding.titleText.getTextColors();
      }
   }

   public void bindViewHolder(ScheduleAdapter.ScheduleViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      ArrayList<PostPropgress.Data> list = this.list;
      PostPropgress.Data data;
      if(list != null) {
         data = list.get(position);
      } else {
         data = null;
      }

      // Throws NullPointerException when no list is set or the step at this position is null.
      if(data == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(data, "list?.get(position)!!");
      // The position is passed as well because bind uses it to hide the first row's line.
      holder.bind(data, position);
   }

   public final void setItems(ArrayList<PostPropgress.Data> list) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      this.list = list;
      // Every row rebinds, which reapplies the first-row line rule and the status styling to all
      // visible rows.
      this.notifyDataSetChanged();
   }

   public ScheduleAdapter.ScheduleViewHolder createScheduleViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
     // attachToParent is false because RecyclerView adds the row view to the parent itself.
     ViewPostScheduleItemBinding binding = DataBindingUtil.inflate( LayoutInflater.from(this.context),R.layout.view_post_schedule_item, parent, false);
      View root = binding.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
      ScheduleAdapter.ScheduleViewHolder holder = new ScheduleAdapter.ScheduleViewHolder(root);
      Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
      holder.setBinding(binding);
      return holder;
   }
}
