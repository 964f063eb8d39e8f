/*
 * Renders a timeline of progress entries in a RecyclerView: every row fills a time, a content line
 * and a dot, and the entry's status and type decide which of the chushai, contact and noInfo
 * sections are filled and shown. The hosting code supplies the entries through setList and the
 * company's coordinates and name through setlat, setlng and setComName. Those company values are
 * used only when a contact address is tapped, in openLocation, to launch LocationInfoActivity.
 * createHolder inflates item_schedule_main and keeps its binding on the holder, and bindHolder
 * passes the entry at a position to the holder, whose bindItem reads the adapter's list and
 * context.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.remair.util.IntentUtils;
import com.remair.util.TimeFormatter;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.LocationInfoData;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.response.PostPropgress;
import com.valtevia.yxqn.databinding.ItemScheduleMainBinding;
import com.valtevia.yxqn.ui.activity.LocationInfoActivity;
import com.valtevia.yxqn.ui.activity.ResumeActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProgressAdapter extends RecyclerView.Adapter {

	private Context context;
	private ArrayList<PostPropgress.Data> list;

	/**
	 * 公司经纬度信息
	 */
	private double lat;
	/**
	 * lat and lng stay 0.0 and comName stays empty unless the setters are called; openLocation
	 * reads them at tap time, not at bind time.
	 */
	private double lng;
	/**
	 * 公司名称
	 */
	private String comName = "";

	public final void setlat(double lat) {
		this.lat = lat;
	}

	public final void setlng(double lng) {
		this.lng = lng;
	}

	public final void setComName(String comName) {
		this.comName = comName;
	}

	/**
	 * Replaces the list reference and redraws all rows; the last-row highlight moves with it
	 * because bindItem reads lastIndex from this list on every bind.
	 */
	public final void setList(ArrayList<PostPropgress.Data> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ProgressViewHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * Combines the adapter-wide company position and name with the tapped entry's own address, so
	 * every address in the list opens the same coordinates. A null context throws through
	 * Intrinsics.throwNpe before the launch.
	 */
	public final void openLocation(PostPropgress.Data bean) {
		LocationInfoData data = new LocationInfoData();
		data.setLat(this.lat);
		data.setLng(this.lng);
		data.setName(this.comName);
		data.setAddress(bean.getAddress());

		Context context = this.context;
		if (context == null) {
			Intrinsics.throwNpe();
		}
		LocationInfoActivity.companion.launch(context, data);
	}

	/**
	 * A null list or a null entry at position throws through Intrinsics.throwNpe instead of
	 * binding an empty row.
	 */
	public void bindHolder(ProgressViewHolder holder, int position) {
		final PostPropgress.Data data = list != null ? list.get(position) : null;
		if (data == null) {
			Intrinsics.throwNpe();
		}
		holder.bind(data, position);
	}

	public ProgressViewHolder createHolder(ViewGroup parent, int viewType) {
		// Inflation uses the adapter's context, which only the one-argument constructor sets.
		ItemScheduleMainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.item_schedule_main, parent, false);
		ProgressViewHolder holder = new ProgressViewHolder(binding.getRoot());
		holder.setBinding(binding);

		return holder;
	}

	public ProgressAdapter(Context context) {
		this();
		this.context = context;
	}

	public ProgressAdapter() {
	}

	public final Context getContext() {
		return this.context;
	}

	public final ArrayList<PostPropgress.Data> getList() {
		return this.list;
	}

	/**
	 * Declared as an inner class so bindItem and its click listeners can reach the adapter's list,
	 * context and openLocation.
	 */
	public final class ProgressViewHolder extends RecyclerView.ViewHolder {
		private ItemScheduleMainBinding binding;

		public ProgressViewHolder(View itemView) {
			super(itemView);
		}

		public final ItemScheduleMainBinding getBinding() {
			return binding;
		}

		public final void setBinding(ItemScheduleMainBinding binding) {
			this.binding = binding;
		}

		public final void bind(final PostPropgress.Data data, final int position) {
			bindItem(data, position);
		}

		private void bindItem(final PostPropgress.Data data, final int position) {
			// lastIndex marks the final row: with three entries it is 2, so only the row at
			// position 2 gets the jihuo_dian dot and black #000000 text, and rows 0 and 1 get the
			// weijihuo_dian dot and grey #999999 text.
			int lastIndex = list.size() - 1;

			// Every optional section and noInfo sub-view is hidden first because holders are
			// recycled: a row bound earlier with another status would otherwise keep showing its
			// section. The status branches below then show only what applies.
			if (binding != null && binding.chushai != null && binding.chushai.getRoot() != null) {
				binding.chushai.getRoot().setVisibility(View.GONE);
			}
			if (binding != null && binding.contact != null && binding.contact.getRoot() != null) {
				binding.contact.getRoot().setVisibility(View.GONE);
			}
			if (binding != null && binding.noInfo != null) {
				if (binding.noInfo.getRoot() != null) {
					binding.noInfo.getRoot().setVisibility(View.GONE);
				}
				if (binding.noInfo.resumeLink != null) {
					binding.noInfo.resumeLink.setVisibility(View.GONE);
				}
				if (binding.noInfo.resumeHint != null) {
					binding.noInfo.resumeHint.setVisibility(View.GONE);
				}
				if (binding.noInfo.tip != null) {
					binding.noInfo.tip.setVisibility(View.GONE);
				}
			}

			// An empty time is not formatted and clears the field's text.
			if (!TextUtils.isEmpty(data.getTime())) {
				if (binding != null) {
					if (binding.simple != null) {
						if (binding.simple.time != null) {
							binding.simple.time.setText(TimeFormatter.format(data.getTime()));
						}
					}
				}
			} else if (binding != null && binding.simple != null && binding.simple.time != null) {
				binding.simple.time.setText("");
			}

			if (binding != null) {
				if (binding.simple != null) {
					if (binding.simple.content != null) {
						binding.simple.content.setText(data.getContent());
					}
				}
			}

			if (binding != null) {
				if (binding.simple != null) {
					if (binding.simple.dot != null) {
						binding.simple.dot.setImageResource(position == lastIndex ? R.drawable.jihuo_dian : R.drawable.weijihuo_dian);
					}
				}
			}

			if (binding != null) {
				if (binding.simple != null) {
					if (binding.simple.time != null) {
						binding.simple.time.setTextColor(position == lastIndex ? Color.parseColor("#000000") : Color.parseColor("#999999"));
					}
				}
			}

			if (binding != null) {
				if (binding.simple != null) {
					if (binding.simple.content != null) {
						binding.simple.content.setTextColor(position == lastIndex ? Color.parseColor("#000000") : Color.parseColor("#999999"));
					}
				}
			}

			if (binding != null) {
				if (binding.chushai != null) {
					if (binding.chushai.titlePhone != null) {
						// This dial listener is installed whatever the status; it reads the number
						// from the view's text at click time, so it dials whatever a status branch
						// last wrote there.
						binding.chushai.titlePhone.setOnClickListener(new View.OnClickListener() {
							@Override
							public final void onClick(View it) {
								String phone = binding != null && binding.chushai != null && binding.chushai.titlePhone != null
										&& binding.chushai.titlePhone.getText() != null ? binding
										.chushai.titlePhone.getText().toString() : null;
								Context context = ProgressAdapter.this.getContext();
								if (context != null) {
									context.startActivity(IntentUtils.dialIntent(phone));
								}
							}
						});
					}
				}
			}

			// Statuses are compared with fixed slots of StatusConstant's getMessageStatus()
			// through Intrinsics.areEqual. Slots 0, 1 and 3 are handled; any other status leaves
			// only the time, content and dot row.
			if (Intrinsics.areEqual(data.getStatus(), StatusConstant.Companion.getMessageStatus()[0])) {
				if (binding != null) {
					if (binding.chushai != null) {
						if (binding.chushai.phoneLayout != null) {
							// The phone row is shown only when the entry has a phone number; the
							// chushai section itself is shown at the end of this branch.
							binding.chushai.phoneLayout.setVisibility(!TextUtils.isEmpty(data.getPhone()) ? View.VISIBLE : View.GONE);
						}
					}
				}

				if (binding != null) {
					if (binding.chushai != null) {
						if (binding.chushai.titleTips != null) {
							binding.chushai.titleTips.setText(data.getContent());
						}
					}
				}

				if (binding != null) {
					if (binding.chushai != null) {
						if (binding.chushai.consName != null) {
							binding.chushai.consName.setText(data.getUserName());
						}
					}
				}

				if (binding != null) {
					if (binding.chushai != null) {
						if (binding.chushai.titlePhone != null) {
							binding.chushai.titlePhone.setText(data.getPhone());
						}
					}
				}

				if (binding != null) {
					if (binding.chushai != null) {
						if (binding.chushai.titleTips != null) {
							binding.chushai.titleTips.setVisibility(View.VISIBLE);
						}
					}
				}

				if (binding != null) {
					if (binding.chushai != null) {
						if (binding.chushai.titleTips != null) {
							binding.chushai.titleTips.setText(data.getContent());
						}
					}
				}

				if (binding != null) {
					if (binding.chushai != null) {
						if (binding.chushai.getRoot() != null) {
							binding.chushai.getRoot().setVisibility(View.VISIBLE);
						}
					}
				}
			} else if (Intrinsics.areEqual(data.getStatus(), StatusConstant.Companion.getMessageStatus()[1])) {
				// The contact section is shown only when both phone and user name are present; its
				// fields are filled either way, so a hidden section still holds the entry's
				// values.
				if (!TextUtils.isEmpty(data.getPhone()) && !TextUtils.isEmpty(data.getUserName())) {
					if (binding != null) {
						if (binding.contact != null) {
							if (binding.contact.getRoot() != null) {
								binding.contact.getRoot().setVisibility(View.VISIBLE);
							}
						}
					}
				} else {
					if (binding != null) {
						if (binding.contact != null) {
							if (binding.contact.getRoot() != null) {
								binding.contact.getRoot().setVisibility(View.GONE);
							}
						}
					}
				}

				if (binding != null) {
					if (binding.contact != null) {
						if (binding.contact.address != null) {
							binding.contact.address.setText(data.getAddress());
						}
					}
				}

				if (binding != null) {
					if (binding.contact != null) {
						if (binding.contact.userName != null) {
							binding.contact.userName.setText(data.getUserName());
						}
					}
				}

				if (binding != null) {
					if (binding.contact != null) {
						if (binding.contact.remark != null) {
							binding.contact.remark.setText(data.getRemark());
						}
					}
				}

				if (binding != null) {
					if (binding.contact != null) {
						if (binding.contact.phone != null) {
							binding.contact.phone.setText(data.getPhone());
						}
					}
				}

				// An empty interview time clears the field's text.
				if (!TextUtils.isEmpty(data.getInterviewTime())) {
					if (binding != null) {
						if (binding.contact != null) {
							if (binding.contact.interviewTime != null) {
								binding.contact.interviewTime.setText(TimeFormatter.format(data.getInterviewTime()));
							}
						}
					}
				} else if (binding != null && binding.contact != null && binding.contact.interviewTime != null) {
					binding.contact.interviewTime.setText("");
				}

				if (binding != null) {
					if (binding.contact != null) {
						if (binding.contact.phone != null) {
							binding.contact.phone.setOnClickListener(new View.OnClickListener() {
								@Override
								public final void onClick(View it) {
									String phone = binding != null && binding.contact != null && binding.contact.phone != null
											&& binding.contact.phone.getText() != null ? binding
											.contact.phone.getText().toString() : null;
									Context context = ProgressAdapter.this.getContext();
									if (context != null) {
										context.startActivity(IntentUtils.dialIntent(phone));
									}
								}
							});
						}
					}
				}

				if (binding != null) {
					if (binding.contact != null) {
						if (binding.contact.address != null) {
							// Tapping the address opens the map screen through openLocation with
							// this row's entry, captured at bind time.
							binding.contact.address.setOnClickListener(new View.OnClickListener() {
								@Override
								public final void onClick(View it) {
									ProgressAdapter.this.openLocation(data);
								}
							});
						}
					}
				}
			} else if (Intrinsics.areEqual(data.getStatus(), StatusConstant.Companion.getMessageStatus()[3])) {
				// This branch shows noInfo with the entry's remark, then picks extras by the
				// entry's type: slot 0 adds the resume link and hint, slot 1 adds nothing, slot 2
				// adds a fixed tip and the chushai section, and any other type adds nothing.
				if (binding != null) {
					if (binding.noInfo != null) {
						if (binding.noInfo.remark != null) {
							binding.noInfo.remark.setText(data.getRemark());
						}
					}
				}

				if (binding != null) {
					if (binding.noInfo != null) {
						if (binding.noInfo.getRoot() != null) {
							binding.noInfo.getRoot().setVisibility(View.VISIBLE);
						}
					}
				}

				if (Intrinsics.areEqual(data.getType(), StatusConstant.Companion.getScheduleType()[0])) {
					if (binding != null) {
						if (binding.noInfo != null) {
							if (binding.noInfo.resumeLink != null) {
								binding.noInfo.resumeLink.setVisibility(View.VISIBLE);
							}
						}
					}

					if (binding != null) {
						if (binding.noInfo != null) {
							if (binding.noInfo.resumeHint != null) {
								binding.noInfo.resumeHint.setVisibility(View.VISIBLE);
							}
						}
					}

					if (binding != null) {
						if (binding.noInfo != null) {
							if (binding.noInfo.resumeLink != null) {
								// Opens ResumeActivity with an explicit intent; a null context
								// throws through Intrinsics.throwNpe before the intent is built.
								binding.noInfo.resumeLink.setOnClickListener(new View.OnClickListener() {
									@Override
									public final void onClick(View it) {
										Context context = ProgressAdapter.this.getContext();
										if (context == null) {
											Intrinsics.throwNpe();
										}
										Intent intent = new Intent(context, ResumeActivity.class);
										Context currentContext = ProgressAdapter.this.getContext();
										if (currentContext != null) {
											currentContext.startActivity(intent);
										}
									}
								});
							}
						}
					}
				} else if (!Intrinsics.areEqual(data.getType(), StatusConstant.Companion.getScheduleType()[1])) {
					// For this type the chushai section and its phone row are shown whatever the
					// phone value, with the name and phone filled from the entry. The tip tells
					// the user they can try contacting the company by phone.
					if (Intrinsics.areEqual(data.getType(), StatusConstant.Companion.getScheduleType()[2])) {
						if (binding != null) {
							if (binding.noInfo != null) {
								if (binding.noInfo.tip != null) {
									binding.noInfo.tip.setText("您可以尝试通过电话主动联系企业");
								}
							}
						}

						if (binding != null) {
							if (binding.noInfo != null) {
								if (binding.noInfo.tip != null) {
									binding.noInfo.tip.setVisibility(View.VISIBLE);
								}
							}
						}

						if (binding != null) {
							if (binding.chushai != null) {
								if (binding.chushai.getRoot() != null) {
									binding.chushai.getRoot().setVisibility(View.VISIBLE);
								}
							}
						}

						if (binding != null) {
							if (binding.chushai != null) {
								if (binding.chushai.phoneLayout != null) {
									binding.chushai.phoneLayout.setVisibility(View.VISIBLE);
								}
							}
						}

						if (binding != null) {
							if (binding.chushai != null) {
								if (binding.chushai.consName != null) {
									binding.chushai.consName.setText(data.getUserName());
								}
							}
						}

						if (binding != null) {
							if (binding.chushai != null) {
								if (binding.chushai.titlePhone != null) {
									binding.chushai.titlePhone.setText(data.getPhone());
								}
							}
						}
					}
				}
			}
		}
	}
}
