/*
 * Shows a list of message records in a RecyclerView and picks one of two row layouts for each
 * record by comparing its detail type with entries of StatusConstant's delivery status array.
 * Records arrive through setList, which swaps the backing list and triggers a full rebind.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then route each position to
 * EverViewHolder or NoticeViewHolder. Each holder fills its data-binding views from the record's
 * nested message object when there is one, or from the record's own fields otherwise, and wires
 * click handlers. Those clicks use the adapter's context to dial a phone, open a map location,
 * open a schedule screen keyed by an apply id, or show posting history after a login check.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.remair.util.IntentUtils;
import com.remair.util.TimeFormatter;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.LocationInfoData;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.response.MessageResponse;
import com.valtevia.yxqn.databinding.MessageEverItemBinding;
import com.valtevia.yxqn.databinding.MessageNoticeItemBinding;
import com.valtevia.yxqn.ui.activity.LocationInfoActivity;
import com.valtevia.yxqn.ui.activity.PostHistoryActivity;
import com.valtevia.yxqn.ui.activity.PostScheduleActivity;
import com.valtevia.app.ui.login.LoginActivity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both inner holders are non-static classes, so they reach the adapter's context and its launch
 * helpers through MessageAdapter.this. The list field is the single source for positions, item
 * counts and view types.
 */
public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the two-argument constructor from a 60 dp value passed to UIUtil.dip2px.
     */
    private int size;
    /**
     * Stored from the constructor argument. The layout for each row depends on the record's detail
     * type, not on this value.
     */
    private int type;
    /**
     * Stays null when only the no-argument constructor runs. The phone click checks it for null
     * before starting an activity, while the other launch helpers hand it directly to Intent and
     * startActivity.
     */
    private Context context;
    public static final Companion companion = new Companion(null);
    /**
     * Starts empty, so getItemCount returns 0 before setList is called. setList replaces this
     * reference with the caller's own list, so edits the caller makes later appear only after a
     * notify call.
     */
    private ArrayList<MessageResponse.Data> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Filled only through setListener. The interface it holds declares no methods.
     */
    private MessageActionListener listener;


    /**
     * Leaves the context, the inflater and size unset. The two-argument constructor calls this one
     * first and then fills them.
     */
    public MessageAdapter() {
    }

    /**
     * The click listeners in both holders call this when clicked, so they use whatever context the
     * adapter holds at that moment.
     */
    public final Context getContext() {
        return this.context;
    }

    /**
     * Stores the context and type, converts 60 dp to pixels for size, and keeps an inflater built
     * from the same context. onCreateViewHolder builds a fresh inflater from the context and does
     * not use this stored one.
     */
    public MessageAdapter(Context context, int type) {
        this();
        this.context = context;
        this.type = type;
        this.size = UIUtil.dip2px(context, 60.0D);
        this.layoutInflater = LayoutInflater.from(context);
    }

    // Statuses 0, 2, 3, 4, 7, 9 and 10 use the notice layout (2); all others use the ever layout (1).
    @Override
    public int getItemViewType(int position) {
        MessageResponse.Data item = this.list.get(position);
        // Intrinsics.areEqual calls equals and accepts null on either side. A null detail type
        // therefore matches none of the seven entries, unless an entry is itself null, and the row
        // gets type 1.
        return !Intrinsics.areEqual(item.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[0]) && !Intrinsics.areEqual(item.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[2]) && !Intrinsics.areEqual(item.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[3]) && !Intrinsics.areEqual(item.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[4]) && !Intrinsics.areEqual(item.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[7]) && !Intrinsics.areEqual(item.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[9]) && !Intrinsics.areEqual(item.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[10])?1:2;
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        RecyclerView.ViewHolder viewHolder = null;
        // viewType is the value returned by getItemViewType. A value of 1 builds an ever row and 2
        // builds a notice row; any other value also falls back to the ever layout.
        switch (viewType) {
            case 1:
                // Inflated with attachToParent set to false, because RecyclerView adds the row
                // view to the parent itself during layout.
                MessageEverItemBinding everBinding = DataBindingUtil.inflate(inflater, R.layout.message_ever_item, parent, false);
                EverViewHolder everHolder = new EverViewHolder(everBinding.getRoot());
                // The binding is attached after the holder is constructed. bind reads it from the
                // holder's field and skips each view whenever it is missing.
                everHolder.setBinding(everBinding);
                viewHolder = everHolder;
                break;
            case 2:
                MessageNoticeItemBinding noticeBinding = DataBindingUtil.inflate(inflater, R.layout.message_notice_item, parent, false);
                NoticeViewHolder noticeHolder = new NoticeViewHolder(noticeBinding.getRoot());
                noticeHolder.setBinding(noticeBinding);
                viewHolder = noticeHolder;
                break;
            default:
                MessageEverItemBinding fallbackBinding = DataBindingUtil.inflate(inflater, R.layout.message_ever_item, parent, false);
                EverViewHolder fallbackHolder = new EverViewHolder(fallbackBinding.getRoot());
                fallbackHolder.setBinding(fallbackBinding);
                viewHolder = fallbackHolder;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's runtime class, not the view type at this position, decides which bind runs.
        // Both branches read the record at the same list index.
        if(holder instanceof MessageAdapter.EverViewHolder) {
            MessageAdapter.EverViewHolder everViewHolder = (MessageAdapter.EverViewHolder)holder;
            everViewHolder.bind(this.list.get(position));
        } else if(holder instanceof MessageAdapter.NoticeViewHolder) {
            MessageAdapter.NoticeViewHolder noticeViewHolder = (MessageAdapter.NoticeViewHolder)holder;
            noticeViewHolder.bind(this.list.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // Matches the size of whatever list setList last assigned, so it must stay in step with
        // the indexes used by getItemViewType and onBindViewHolder.
        return this.list.size();
    }

    public final void setListener(MessageAdapter.MessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Starts PostScheduleActivity with the apply id stored under the extra key "applyid". A null
     * id is still put into the intent and the activity is still started.
     */
    public final void openPostSchedule(String applyId) {
        Intent intent = new Intent(this.context, PostScheduleActivity.class);
        intent.putExtra("applyid", applyId);
        this.context.startActivity(intent);
    }

    /**
     * lat and lng must be decimal strings that Double.parseDouble accepts, such as "31.23" and
     * "121.47". A null or malformed value throws before the data object is handed to
     * LocationInfoActivity.
     */
    public final void openLocation(String lat, String lng, String comName, String address) {
        LocationInfoData locationData = new LocationInfoData();
        locationData.setLat(Double.parseDouble(lat));
        locationData.setLng(Double.parseDouble(lng));
        locationData.setName(comName);
        locationData.setAddress(address);
        LocationInfoActivity.companion.launch(this.context, locationData);
    }

    /**
     * notifyDataSetChanged makes RecyclerView query getItemCount and the view types again and
     * rebind every visible row, so per-row animations are not computed.
     */
    public final void setList(ArrayList<MessageResponse.Data> value) {
        this.list = value;
        this.notifyDataSetChanged();
    }

    /**
     * Has only a private constructor and a constructor taking a marker, which delegates to it. The
     * single instance lives in the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Binds a record to the ever layout. Rows are recycled, so each call sets or clears every
     * field it manages, which keeps values from a previously shown record from remaining.
     */
    public final class EverViewHolder extends RecyclerView.ViewHolder {
        private MessageEverItemBinding binding;

        public EverViewHolder(View itemView) {
            super(itemView);
        }

        public final MessageEverItemBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(MessageEverItemBinding binding) {
            this.binding = binding;
        }

        /**
         * Two sources feed the job, company, contact, phone, address and interview time views: the
         * nested message object when getMsgObj is non-null, and the same-named top-level fields
         * otherwise. Title, content, create time, entry data, visibility and click handlers come
         * from the top-level record in both cases.
         */
        public final void bind(final MessageResponse.Data data) {
            if(data.getMsgObj() != null) {
                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    TextView jobTitleView;
                    if(itemBinding != null) {
                        jobTitleView = itemBinding.tvJobTitle;
                    } else {
                        jobTitleView = null;
                    }

                    if(jobTitleView != null) {
                        jobTitleView.setText(data.getMsgObj().getJobTitle());
                    }
                }

                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    TextView comNameView;
                    if(itemBinding != null) {
                        comNameView = itemBinding.tvComName;
                    } else {
                        comNameView = null;
                    }

                    if(comNameView != null) {
                        comNameView.setText(data.getMsgObj().getComName());
                    }
                }

                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    TextView linkManView;
                    if(itemBinding != null) {
                        linkManView = itemBinding.tvLinkMan;
                    } else {
                        linkManView = null;
                    }

                    if(linkManView != null) {
                        linkManView.setText(data.getMsgObj().getLinkMan());
                    }
                }

                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    TextView linkPhoneView;
                    if(itemBinding != null) {
                        linkPhoneView = itemBinding.tvLinkPhone;
                    } else {
                        linkPhoneView = null;
                    }

                    if(linkPhoneView != null) {
                        linkPhoneView.setText(data.getMsgObj().getLinkPhone());
                    }
                }

                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    TextView addressView;
                    if(itemBinding != null) {
                        addressView = itemBinding.tvInterviewAddr;
                    } else {
                        addressView = null;
                    }

                    if(addressView != null) {
                        addressView.setText(data.getMsgObj().getInterviewAddr());
                    }
                }

                // An empty or null interview time clears the view. Only non-empty values are
                // formatted as "yyyy-MM-dd HH:mm", for example "2020-01-02 09:30".
                if(!TextUtils.isEmpty(data.getMsgObj().getInterviewTime()) && this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        TextView interviewTimeView = itemBinding.tvInterviewTime;
                        if(interviewTimeView != null) {
                            interviewTimeView.setText(TimeFormatter.format(data.getMsgObj().getInterviewTime(), "yyyy-MM-dd HH:mm"));
                        }
                    }
                } else if(this.binding != null && this.binding.tvInterviewTime != null) {
                    // Writing an empty string, rather than leaving the old text, keeps a recycled
                    // row from showing the previous record's interview time.
                    this.binding.tvInterviewTime.setText("");
                }
            } else {
                // Fills the same views as the branch above, reading from the record itself because
                // it has no nested message object.
                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    TextView jobTitleView;
                    if(itemBinding != null) {
                        jobTitleView = itemBinding.tvJobTitle;
                    } else {
                        jobTitleView = null;
                    }

                    if(jobTitleView != null) {
                        jobTitleView.setText(data.getJobTitle());
                    }
                }

                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    TextView comNameView;
                    if(itemBinding != null) {
                        comNameView = itemBinding.tvComName;
                    } else {
                        comNameView = null;
                    }

                    if(comNameView != null) {
                        comNameView.setText(data.getComName());
                    }
                }

                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    TextView linkManView;
                    if(itemBinding != null) {
                        linkManView = itemBinding.tvLinkMan;
                    } else {
                        linkManView = null;
                    }

                    if(linkManView != null) {
                        linkManView.setText(data.getLinkMan());
                    }
                }

                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    TextView linkPhoneView;
                    if(itemBinding != null) {
                        linkPhoneView = itemBinding.tvLinkPhone;
                    } else {
                        linkPhoneView = null;
                    }

                    if(linkPhoneView != null) {
                        linkPhoneView.setText(data.getLinkPhone());
                    }
                }

                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    TextView addressView;
                    if(itemBinding != null) {
                        addressView = itemBinding.tvInterviewAddr;
                    } else {
                        addressView = null;
                    }

                    if(addressView != null) {
                        addressView.setText(data.getInterviewAddr());
                    }
                }

                // Follows the same rule as the nested branch: an empty time is cleared, and a
                // non-empty one is formatted with the same pattern.
                if(!TextUtils.isEmpty(data.getInterviewTime()) && this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        TextView interviewTimeView = itemBinding.tvInterviewTime;
                        if(interviewTimeView != null) {
                            interviewTimeView.setText(TimeFormatter.format(data.getInterviewTime(), "yyyy-MM-dd HH:mm"));
                        }
                    }
                } else if(this.binding != null && this.binding.tvInterviewTime != null) {
                    this.binding.tvInterviewTime.setText("");
                }
            }

            // Message title and content always come from the top-level record, whichever branch
            // filled the fields above.
            if(this.binding != null) {
                MessageEverItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView msgTitleView = itemBinding.tvMsgTitle;
                    if(msgTitleView != null) {
                        msgTitleView.setText(data.getMsgTitle());
                    }
                }
            }

            if(this.binding != null) {
                MessageEverItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView msgContentView = itemBinding.tvMsgContent;
                    if(msgContentView != null) {
                        msgContentView.setText(data.getMsgContent());
                    }
                }
            }

            // The create time is formatted only when it is non-empty. Otherwise the else branch
            // writes an empty string, so a recycled row does not keep the previous record's time.
            if(!TextUtils.isEmpty(data.getMsgCreateTime()) && this.binding != null) {
                MessageEverItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView createTimeView = itemBinding.tvCreateTime;
                    if(createTimeView != null) {
                        createTimeView.setText(TimeFormatter.format(data.getMsgCreateTime(), "yyyy-MM-dd HH:mm"));
                    }
                }
            } else if(this.binding != null && this.binding.tvCreateTime != null) {
                this.binding.tvCreateTime.setText("");
            }

            // The entry text is set even when it is empty; the next block decides whether its
            // container is shown.
            if(this.binding != null) {
                MessageEverItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView entryDataView = itemBinding.tvEntryData;
                    if(entryDataView != null) {
                        entryDataView.setText(data.getEntryData());
                    }
                }
            }

            if(this.binding != null) {
                MessageEverItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    LinearLayout entryLayout = itemBinding.llEntry;
                    if(entryLayout != null) {
                        int visibility;
                        // The entry block shows only for non-empty entry text. An empty or null
                        // value sets GONE, which also frees the block's space in the layout.
                        if(TextUtils.isEmpty(data.getEntryData())) {
                            visibility = View.GONE;
                        } else {
                            visibility = View.VISIBLE;
                        }

                        entryLayout.setVisibility(visibility);
                    }
                }
            }

            if(this.binding != null) {
                MessageEverItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView linkPhoneView = itemBinding.tvLinkPhone;
                    if(linkPhoneView != null) {
                        // A new listener replaces the previous one on every bind, so a recycled
                        // row acts on the record it currently shows.
                        linkPhoneView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                MessageEverItemBinding currentBinding = EverViewHolder.this.getBinding();
                                TextView phoneView;
                                CharSequence text;
                                String phone;
                                // The number is read from the phone view when it is clicked. It is
                                // therefore the text that bind last wrote there, taken from the
                                // nested object or from the record.
                                if(currentBinding != null && (phoneView = currentBinding.tvLinkPhone) != null && (text = phoneView.getText()) != null) {
                                    phone = text.toString();
                                } else {
                                    phone = null;
                                }

                                // The context is read through the adapter when clicked. With a
                                // null context the click starts nothing.
                                Context currentContext = MessageAdapter.this.getContext();
                                if(currentContext != null) {
                                    currentContext.startActivity(IntentUtils.getDialIntent(phone));
                                }
                            }
                        });
                    }
                }
            }

            if(this.binding != null) {
                MessageEverItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView addressView = itemBinding.tvInterviewAddr;
                    if(addressView != null) {
                        addressView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                // Location data always comes from the record's top-level lat, lon,
                                // company name and address, even when the displayed address came
                                // from the nested object. openLocation's parsing rules for lat and
                                // lon apply.
                                MessageAdapter.this.openLocation(data.getLat(), data.getLon(), data.getComName(), data.getInterviewAddr());
                            }
                        });
                    }
                }
            }

            if(this.binding != null) {
                MessageEverItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    // The divider and the schedule button below use the same status 10 test, so
                    // they are always shown or hidden together.
                    View scheduleLine = itemBinding.vScheduleLine;
                    if(scheduleLine != null) {
                        int visibility;
                        // Status 10 hides the schedule divider.
                        if(Intrinsics.areEqual(data.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[10])) {
                            visibility = View.GONE;
                        } else {
                            visibility = View.VISIBLE;
                        }

                        scheduleLine.setVisibility(visibility);
                    }
                }
            }

            if(this.binding != null) {
                MessageEverItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView scheduleView = itemBinding.tvSchedule;
                    if(scheduleView != null) {
                        int visibility;
                        if(Intrinsics.areEqual(data.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[10])) {
                            visibility = View.GONE;
                        } else {
                            visibility = View.VISIBLE;
                        }

                        scheduleView.setVisibility(visibility);
                    }
                }
            }

            if(this.binding != null) {
                MessageEverItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView scheduleView = itemBinding.tvSchedule;
                    if(scheduleView != null) {
                        // The listener captures the final data parameter, so each click uses the
                        // record bound last, not the one the row was created for.
                        scheduleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                // The apply id comes from the nested object first and from the
                                // record otherwise, the same order used for the displayed fields.
                                if(data.getMsgObj() != null) {
                                    MessageAdapter.this.openPostSchedule(data.getMsgObj().getApplyId());
                                } else {
                                    MessageAdapter.this.openPostSchedule(data.getApplyId());
                                }

                            }
                        });
                    }
                }
            }

            // Status 8 gets one fixed label text for the time row and every other status gets the
            // other. The label is written on every bind, so recycled rows never keep a stale
            // label.
            if(Intrinsics.areEqual(data.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[8])) {
                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        TextView timeLabelView = itemBinding.tvTimeLabel;
                        if(timeLabelView != null) {
                            timeLabelView.setText("上班时间");
                        }
                    }
                }
            } else {
                if(this.binding != null) {
                    MessageEverItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        TextView timeLabelView = itemBinding.tvTimeLabel;
                        if(timeLabelView != null) {
                            timeLabelView.setText("面试时间");
                        }
                    }
                }
            }

        }
    }

    /**
     * Binds a record to the notice layout. Unlike the ever holder, the field reads here check for
     * a null item before using it.
     */
    public final class NoticeViewHolder extends RecyclerView.ViewHolder {
        private MessageNoticeItemBinding binding;

        public NoticeViewHolder(View itemView) {
            super(itemView);
        }

        public final void setBinding(MessageNoticeItemBinding binding) {
            this.binding = binding;
        }

        /**
         * Job title, company and reason come from the nested message object when there is one, and
         * from the record otherwise. For status 10 the job title may later be replaced by a joined
         * list of titles.
         */
        public final void bind(final MessageResponse.Data item) {
            // Reused for the job title, company and reason views in turn, so each block assigns it
            // before use.
            TextView textView;
            if((item != null?item.getMsgObj():null) != null) {
                if(this.binding != null) {
                    MessageNoticeItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        textView = itemBinding.tvJobTitle;
                    } else {
                        textView = null;
                    }

                    if(textView != null) {
                        textView.setText(item.getMsgObj().getJobTitle());
                    }
                }

                if(this.binding != null) {
                    MessageNoticeItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        TextView comNameView = itemBinding.tvComName;
                        if(comNameView != null) {
                            comNameView.setText(item.getMsgObj().getComName());
                        }
                    }
                }

                if(this.binding != null) {
                    MessageNoticeItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        textView = itemBinding.tvReason;
                    } else {
                        textView = null;
                    }

                    if(textView != null) {
                        textView.setText(item.getMsgObj().getReason());
                    }
                }
            } else {
                if(this.binding != null) {
                    MessageNoticeItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        textView = itemBinding.tvJobTitle;
                    } else {
                        textView = null;
                    }

                    if(textView != null) {
                        String jobTitle;
                        if(item != null) {
                            jobTitle = item.getJobTitle();
                        } else {
                            jobTitle = null;
                        }

                        textView.setText(jobTitle);
                    }
                }

                if(this.binding != null) {
                    MessageNoticeItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        textView = itemBinding.tvComName;
                    } else {
                        textView = null;
                    }

                    if(textView != null) {
                        String comName;
                        if(item != null) {
                            comName = item.getComName();
                        } else {
                            comName = null;
                        }

                        textView.setText(comName);
                    }
                }

                if(this.binding != null) {
                    MessageNoticeItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        textView = itemBinding.tvReason;
                    } else {
                        textView = null;
                    }

                    if(textView != null) {
                        String reason;
                        if(item != null) {
                            reason = item.getReason();
                        } else {
                            reason = null;
                        }

                        textView.setText(reason);
                    }
                }
            }

            if(this.binding != null) {
                MessageNoticeItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView msgTitleView = itemBinding.tvMsgTitle;
                    if(msgTitleView != null) {
                        String msgTitle;
                        if(item != null) {
                            msgTitle = item.getMsgTitle();
                        } else {
                            msgTitle = null;
                        }

                        msgTitleView.setText(msgTitle);
                    }
                }
            }

            if(this.binding != null) {
                MessageNoticeItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView msgContentView = itemBinding.tvMsgContent;
                    if(msgContentView != null) {
                        String msgContent;
                        if(item != null) {
                            msgContent = item.getMsgContent();
                        } else {
                            msgContent = null;
                        }

                        msgContentView.setText(msgContent);
                    }
                }
            }

            if(this.binding != null) {
                MessageNoticeItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    LinearLayout reasonLayout = itemBinding.llReason;
                    if(reasonLayout != null) {
                        int visibility;
                        // The reason block is shown only for status 9. Every other status, and a
                        // null item, hides it.
                        if(Intrinsics.areEqual(item != null?item.getMsgDetailType():null, StatusConstant.Companion.getDeliveryStatus()[9])) {
                            visibility = View.VISIBLE;
                        } else {
                            visibility = View.GONE;
                        }

                        reasonLayout.setVisibility(visibility);
                    }
                }
            }

            if(this.binding != null) {
                MessageNoticeItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView detailView = itemBinding.tvDetail;
                    if(detailView != null) {
                        String detailText;
                        // The status 10 text is set even though the next block hides the detail
                        // layout for that same status.
                        if(Intrinsics.areEqual(item != null?item.getMsgDetailType():null, StatusConstant.Companion.getDeliveryStatus()[10])) {
                            detailText = "点击查看详情报名记录";
                        } else {
                            detailText = "查看进度详情";
                        }

                        detailView.setText(detailText);
                    }
                }
            }

            if(this.binding != null) {
                MessageNoticeItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    LinearLayout detailLayout = itemBinding.llDetail;
                    if(detailLayout != null) {
                        int visibility;
                        // Hides the detail layout only for status 10; every other status, and a
                        // null item, keeps it visible.
                        if(Intrinsics.areEqual(item != null?item.getMsgDetailType():null, StatusConstant.Companion.getDeliveryStatus()[10])) {
                            visibility = View.GONE;
                        } else {
                            visibility = View.VISIBLE;
                        }

                        detailLayout.setVisibility(visibility);
                    }
                }
            }

            // Applies only when the record has a nested object, its detail type is status 10, and
            // its job title list is non-null and non-empty.
            if((item != null?item.getMsgObj():null) != null && (Intrinsics.areEqual(item.getMsgDetailType(), StatusConstant.Companion.getDeliveryStatus()[10])) && (item.getMsgObj().getJobTitles() != null) && (!item.getMsgObj().getJobTitles().isEmpty())) {
                StringBuffer buffer = new StringBuffer();
                Iterator iterator = item.getMsgObj().getJobTitles().iterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    // Each name is followed by "; ", and the substring below then drops only the
                    // last character. For ["A", "B"] the buffer is "A; B; " with length 6, and the
                    // view gets "A; B;".
                    buffer.append(name+"; ");
                }

                if(this.binding != null) {
                    MessageNoticeItemBinding itemBinding = this.binding;
                    if(itemBinding != null) {
                        TextView jobTitleView = itemBinding.tvJobTitle;
                        if(jobTitleView != null) {
                            // Overwrites the single job title set earlier in this bind with the
                            // joined list.
                            jobTitleView.setText(buffer.substring(0, buffer.length() - 1));
                        }
                    }
                }
            }


            // A null item or an empty create time takes the else branch, which clears the view.
            if(!TextUtils.isEmpty(item != null?item.getMsgCreateTime():null) && this.binding != null) {
                MessageNoticeItemBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView createTimeView = itemBinding.tvCreateTime;
                    if(createTimeView != null) {
                        String createTime;
                        if(item != null) {
                            createTime = item.getMsgCreateTime();
                        } else {
                            createTime = null;
                        }

                        // Notice rows use TimeFormatter's default pattern, while ever rows pass
                        // "yyyy-MM-dd HH:mm" explicitly. An empty create time clears the view.
                        createTimeView.setText(TimeFormatter.formatDefault(createTime));
                    }
                }
            } else if(this.binding != null && this.binding.tvCreateTime != null) {
                this.binding.tvCreateTime.setText("");
            }

            if(this.binding != null) {
                MessageNoticeItemBinding itemBinding = this.binding;

                if(itemBinding != null) {
                    TextView detailView = itemBinding.tvDetail;
                    if(detailView != null) {
                        detailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                // Status 10 opens posting history with argument 0 only when
                                // LoginActivity.Companion.startLoginIfNeeded returns true. If it
                                // returns false, this click does nothing more.
                                if(Intrinsics.areEqual(item != null?item.getMsgDetailType():null, StatusConstant.Companion.getDeliveryStatus()[10])) {
                                    if(LoginActivity.Companion.startLoginIfNeeded(MessageAdapter.this.getContext())) {
                                        PostHistoryActivity.companion.start(MessageAdapter.this.getContext(), 0);
                                    }
                                } else if((item != null ? item.getMsgObj() : null) != null) {
                                    MessageAdapter.this.openPostSchedule(item.getMsgObj().getApplyId());
                                } else {
                                    MessageAdapter.this.openPostSchedule(item.getApplyId());
                                }

                            }
                        });
                    }
                }
            }

        }
    }

    /**
     * Declares no methods. An implementation can be stored on the adapter through setListener.
     */
    public interface MessageActionListener {

    }

}
