/*
 * Shows job types as a multi-choice list of filter chips, where tapping a row flips its selection
 * and restyles it in place. Each selected row is recorded twice: selectList holds its position,
 * which drives the colours on every bind, and parameters holds the matching data bean for callers
 * to read. setList must supply data before anything is bound, and views can only be inflated after
 * the context-taking constructor has set context.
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
import com.valtevia.yxqn.data.bean.response.JobTypeResponse
import com.valtevia.yxqn.databinding.ItemFilterViewBinding

class JobTypeFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {


  private lateinit var context: Context

  private var list: List<JobTypeResponse.DataBean>? = null

  private var oneView: TextView? = null


  override fun getItemCount(): Int {
    // A null list counts as empty, so no rows appear before setList runs.
    return if (list == null) 0 else list!!.size
  }


  inner class JobTypeFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var binding: ItemFilterViewBinding? = null

    init {
      itemView.setOnClickListener(this)
    }

    fun bind(data: JobTypeResponse.DataBean, position: Int) {
      binding?.tvName?.text = data.name
      // Recycled views are repainted from selectList here, so a row keeps its state when it
      // scrolls out and back.
      highlight(selectList.contains(position), itemView as? TextView)
    }

    override fun onClick(view: View?) {
      //当前项取反
      val currentHighlight = toggleSelection(adapterPosition)
      // The tapped view is restyled directly rather than rebound, using the state that
      // toggleSelection just returned.
      highlight(currentHighlight, view as? TextView)

    }


  }

  //保存已选中位置集合
  private val selectList = ArrayList<Int>()

  //参数列表
  val parameters = ArrayList<JobTypeResponse.DataBean>()

  //计算出改变后选中的参数
  fun toggleSelection(position: Int): Boolean {
    // Example: tapping position 3 twice first adds 3 and its bean and returns true, then removes
    // both and returns false.
    if (selectList.contains(position)) {
      selectList.remove(position)
      parameters.remove(list?.get(position))

      //如果都不选中，将第一项设为选中状态
      if (selectList.isEmpty()) {
        highlight(true, oneView)
      }

      return false
    } else {
      parameters.add(list?.get(position)!!)
      selectList.add(position)
      return true
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return createFilterViewHolder(parent, viewType)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    bind(holder as JobTypeFilterViewHolder, position)

  }

  fun bind(holder: JobTypeFilterViewHolder, position: Int) {
    // Relies on setList having run, since RecyclerView only binds positions below getItemCount.
    val data = list!![position]
    holder.bind(data, position)
  }

  fun setList(list: List<JobTypeResponse.DataBean>) {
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

  fun createFilterViewHolder(parent: ViewGroup, viewType: Int): JobTypeFilterViewHolder {
    val binding = DataBindingUtil.inflate<ItemFilterViewBinding>(LayoutInflater.from(context), R.layout.item_filter_view, parent, false)
    val viewHolder = JobTypeFilterViewHolder(binding.root)
    viewHolder.binding = binding
    return viewHolder
  }


  constructor()

  constructor(context: Context) : this() {
    this.context = context
  }
}
