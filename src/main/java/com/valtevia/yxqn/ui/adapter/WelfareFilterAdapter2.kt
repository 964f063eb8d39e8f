/*
 * Shows welfare options as filter chips where row 0 resets the filter and the other rows toggle on
 * their own. The positions of selected rows go into selectList and their names into parameters,
 * which callers read as the chosen filter. Row 0 looks selected exactly when selectList is empty.
 * bind keeps its TextView in oneView so that taps on other rows can switch that highlight off or
 * back on without a full rebind.
 */
package com.valtevia.yxqn.ui.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.bean.response.WelfareResponse
import com.valtevia.yxqn.databinding.ItemFilterViewBinding

class WelfareFilterAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {


  private var list: List<WelfareResponse.Data.ScreenWelfareBean>? = null

  var oneView: TextView? = null//第一项
    /**
     * Set only by bind, and null until row 0 has been bound; highlight calls on a null view do
     * nothing.
     */
    private set

  val selectList = ArrayList<Int>()

  //参数列表
  val parameters= ArrayList<String>()

  override fun getItemCount(): Int {
    return if (list == null) 0 else list!!.size
  }

  private lateinit var context: Context

  inner class WelfareFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var binding: ItemFilterViewBinding? = null

    init {
      itemView.setOnClickListener(this)
    }

    fun bind(data: WelfareResponse.Data.ScreenWelfareBean, position: Int) {
      binding?.tvName?.text = data.name
    }

    override fun onClick(view: View?) {
      //如果是第一项，重置
      if (adapterPosition == 0) {
        selectList.clear()
        parameters.clear()
        notifyDataSetChanged()
      } else {
        //取消第一项高亮
        highlight(false, oneView)
        //当前项取反
        val currentHighlight = toggleSelection(adapterPosition)
        highlight(currentHighlight, view as? TextView)
      }
    }


  }

  //计算出改变后选中的参数
  fun toggleSelection(position: Int): Boolean {
    if (selectList.contains(position)) {
      selectList.remove(position)
      // Removal goes by name, so if two rows share a name, the first matching entry in parameters
      // is removed.
      parameters.remove(list?.get(position)?.name)

      //如果都不选中，将第一项设为选中状态
      if (selectList.isEmpty()) {
        highlight(true, oneView)
      }

      return false
    } else {
      // Example: with nothing selected, tapping row 2 adds 2 and its name, and the click handler
      // has already turned row 0 off.
      parameters.add(list?.get(position)?.name!!)
      selectList.add(position)
      return true
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return createFilterViewHolder(parent, viewType)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    bind(holder as WelfareFilterViewHolder, position)

  }

  fun bind(holder: WelfareFilterViewHolder, position: Int) {
    val data = list!![position]
    holder.bind(data, position)
    if (position == 0) {
      // This is refreshed whenever row 0 is rebound, because its holder may be a recycled one.
      oneView = holder.binding?.tvName
    }
    // Every rebind paints from selectList; position 0 is selected only when nothing else is.
    highlight(if (position == 0) selectList.isEmpty() else selectList.contains(position), holder.binding?.tvName)
  }

  fun setList(list: List<WelfareResponse.Data.ScreenWelfareBean>) {
    this.list = list
    notifyDataSetChanged()
  }

  fun highlight(selected: Boolean, view: TextView?) {
    if (selected) {
      view?.setBackgroundResource(R.drawable.checked_bg)
      view?.setTextColor(Color.parseColor("#FFA800"))
    } else {
      view?.setBackgroundResource(R.drawable.normal_bg_2)
      view?.setTextColor(Color.parseColor("#666666"))
    }
  }

  fun createFilterViewHolder(parent: ViewGroup, viewType: Int): WelfareFilterViewHolder {
    val binding = DataBindingUtil.inflate<ItemFilterViewBinding>(LayoutInflater.from(context), R.layout.item_filter_view, parent, false)
    val viewHolder = WelfareFilterViewHolder(binding.root)
    viewHolder.binding = binding
    return viewHolder
  }

  /**
   * The same reset as tapping row 0, for callers outside the list.
   */
  fun clearSelection() {
    selectList.clear()
    parameters.clear()
    notifyDataSetChanged()
  }

  constructor()

  constructor(context: Context) : this() {
    this.context = context
  }
}
