/*
 * Shows and edits a user profile passed in as a UserInfoResponse.Data extra, and sends it back
 * through ApiRepository.updateInfo. initViewModel reads the extra into mUpdateInfo, initView
 * inflates the layout and fills the form from that object, and bindListeners wires the rows. Radio
 * groups, the name field and the picker dialogs all write into mUpdateInfo, with picker results
 * arriving through the shared actionListener. The save button copies the name in, submits, and
 * closes the screen on success. A photo result is uploaded to object storage on a worker thread,
 * its URL from presignPublicObjectUrl becomes the header image, and the profile is submitted
 * without closing.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.remair.util.KeyboardUtils;
import com.remair.util.StorageUtils;
import com.remair.util.StringUtils;
import com.remair.util.TimeFormatter;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.databinding.PersonInfoActBinding;
import com.valtevia.yxqn.databinding.PersonInfoItemBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.oss.OssClientHelper;
import com.valtevia.yxqn.event.message.EventMessage;
import com.valtevia.yxqn.picker.model.ImageItem;
import com.valtevia.yxqn.ui.dialog.PhotoSelectDialog;
import com.valtevia.yxqn.ui.picker.AreaPickerDialog;
import com.valtevia.yxqn.ui.picker.DatePickerFragment;
import com.valtevia.yxqn.ui.picker.DictCache;
import com.valtevia.yxqn.ui.picker.EducationPickerDialog;
import com.valtevia.yxqn.ui.picker.ItemPickerDialog;
import com.valtevia.yxqn.ui.picker.OnDialogActionListener;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;
import com.valtevia.yxqn.ui.picker.WorkYearPickerDialog;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.defaults.view.TreeItem;
import com.valtevia.device.util.LogUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public final class PersonInfoActivity extends com.valtevia.yxqn.ui.activity.BasePhotoActivity {
 /**
  * Assigned in initView by DataBindingUtil and null before that, which is why every use below
  * checks it and its content before touching a view.
  */
 private com.valtevia.yxqn.databinding.PersonInfoActBinding binding;

   /**
    * Working copy of the profile that every editor on the screen writes into and that
    * submitProfile sends. It starts as an empty Data, and initViewModel replaces it with the
    * intent extra, or with null when the extra is absent or of another type. Once it is null,
    * every setter call below is skipped by its null check.
    */
   private com.valtevia.yxqn.data.bean.response.UserInfoResponse.Data mUpdateInfo = new com.valtevia.yxqn.data.bean.response.UserInfoResponse.Data();

   /**
    * Static holder whose getKey returns the extra name that initViewModel reads the profile from,
    * so a caller starting this screen must put the Data under that same key.
    */
   public static final PersonInfoActivity.KeyHolder Companion = new PersonInfoActivity.KeyHolder();

   private static String key = "data";

   /**
    * Path of the compressed photo from the latest onTakeSuccess, stored here so the worker thread
    * can read it back through getCompressPath.
    */
   private String compressPath = "";

   /**
    * A single listener is handed to every picker dialog made in createPickerDialog, so onConfirm
    * has to tell the dialogs apart by their runtime type.
    */
   private OnDialogActionListener actionListener = new OnDialogActionListener() {
      @Override
      public void onCancel(PickerDialogFragment dialog) {
      }

      // Picked values are applied here, in onConfirm, while onCancel does nothing. Each branch
      // updates both the label on screen and mUpdateInfo, and submitProfile later sends
      // mUpdateInfo.
      @Override
      public void onConfirm(PickerDialogFragment dialog) {
         StringBuilder builder;
         if (dialog instanceof AreaPickerDialog) {
            TreeItem current = ((AreaPickerDialog)dialog).getSelectedDivision();
            builder = new StringBuilder(current.getText());
            // The selected node fills area, its parent fills city and its grandparent fills
            // province, so a three-level pick sets all three fields.
            if (current != null) {
               UserInfoResponse.Data updateInfo = PersonInfoActivity.this.getUpdateInfo();
               if (updateInfo != null) {
                  updateInfo.setArea(current.getText());
               }
            }

            if (current.getParent() != null) {
               UserInfoResponse.Data updateInfo = PersonInfoActivity.this.getUpdateInfo();
               if (updateInfo != null) {
                  updateInfo.setCity(current.getParent().getText());
               }
            }

            if (current.getParent() != null && current.getParent().getParent() != null) {
               UserInfoResponse.Data updateInfo = PersonInfoActivity.this.getUpdateInfo();
               if (updateInfo != null) {
                  updateInfo.setProvince(current.getParent().getParent().getText());
               }
            }

            // prepend every ancestor so the label reads from the top level down
            while(current.getParent() != null) {
               current = current.getParent();
               // Each step moves up one level and puts that level's text in front. Picking node C
               // under B under A gives C, then BC, then ABC, with no separator, the same order
               // populateViews uses when it joins province, city and area.
               builder.insert(0, current.getText());
            }

            PersonInfoActBinding binding = PersonInfoActivity.this.getBinding();
            if (binding != null) {
               PersonInfoItemBinding content = binding.content;
               if (content != null) {
                  TextView homeView = content.txtHome;
                  if (homeView != null) {
                     homeView.setText(builder.toString());
                  }
               }
            }
         } else if (dialog instanceof DatePickerFragment) {
            // The chosen Calendar is turned into epoch milliseconds, and these are stored as a
            // decimal string in birthday. The label uses formatBirthday, while populateViews later
            // shows the stored value through TimeFormatter with yyyy-MM-dd, so the two displays
            // use different patterns.
            long time = ((DatePickerFragment)dialog).getSelectedDate().getTime().getTime();
            String date = PersonInfoActivity.this.formatBirthday(((DatePickerFragment)dialog).getSelectedDate());
            PersonInfoActBinding binding = PersonInfoActivity.this.getBinding();
            if (binding != null) {
               PersonInfoItemBinding content = binding.content;
               if (content != null) {
                  TextView birthdayView = content.txtData;
                  if (birthdayView != null) {
                     birthdayView.setText(date);
                  }
               }
            }

            UserInfoResponse.Data updateInfo = PersonInfoActivity.this.getUpdateInfo();
            if (updateInfo != null) {
               updateInfo.setBirthday(String.valueOf(time));
            }
         }else if(dialog instanceof EducationPickerDialog){
           PersonInfoActBinding binding = PersonInfoActivity.this.getBinding();
            if (binding != null) {
               PersonInfoItemBinding content = binding.content;
               if (content != null) {
                  TextView educationView = content.txtEd;
                  if (educationView != null) {
                     // The label gets the item's display text, while mUpdateInfo below gets its
                     // dict value. populateViews turns that value back into text through
                     // DictCache.
                     educationView.setText(((EducationPickerDialog)dialog).getSelectedItem().getText());
                  }
               }
            }

            UserInfoResponse.Data updateInfo = PersonInfoActivity.this.getUpdateInfo();
            if (updateInfo != null) {
               updateInfo.setEducation(((EducationPickerDialog)dialog).getSelectedItem().getDictValue());
            }
         }  else if(dialog instanceof WorkYearPickerDialog){
           PersonInfoActBinding binding = PersonInfoActivity.this.getBinding();
            if (binding != null) {
               PersonInfoItemBinding content = binding.content;
               if (content != null) {
                  TextView workView = content.txtWork;
                  if (workView != null) {
                     // As with education, the text is shown and the dict value is stored.
                     // populateViews reverses the mapping with the workItemsKey dictionary.
                     workView.setText(((WorkYearPickerDialog)dialog).getSelectedData().getText());
                  }
               }
            }

            UserInfoResponse.Data updateInfo = PersonInfoActivity.this.getUpdateInfo();
            if (updateInfo != null) {
               updateInfo.setWorkingLife(((WorkYearPickerDialog)dialog).getSelectedData().getDictValue());
            }
         }

      }
   };

   /**
    * Maps the id of a clicked row to a new picker dialog. Each dialog is built with 0 as its first
    * argument and the shared actionListener. Any id other than the four listed falls through to a
    * plain ItemPickerDialog. A fresh dialog is created on every click, so no picker state survives
    * between openings.
    */
   private final PickerDialogFragment createPickerDialog(int itemId) {
      PickerDialogFragment dialog;
      switch(itemId) {
      case R.id.item_data:
         dialog = DatePickerFragment.newInstance(0, this.actionListener);
         break;
      case R.id.item_ed:
          dialog = EducationPickerDialog.newInstance(0, actionListener);
        break;
      case R.id.item_home:
         dialog = AreaPickerDialog.newInstance(0, this.actionListener);
         break;
      case R.id.item_work:
         dialog = WorkYearPickerDialog.newInstance(0, actionListener);
         break;
      default:
         dialog = ItemPickerDialog.newInstance(0, this.actionListener);
         break;
      }

      return dialog;
   }

   /**
    * Formats the calendar date as year, two-digit month and two-digit day with the 年/月/日 markers.
    * Calendar.MONTH counts from zero, hence the month + 1: MONTH 0 with day 7 prints as 01月07日.
    * Arrays.copyOf with length 3 only copies the three-element argument array.
    */
   private final String formatBirthday(Calendar calendar) {
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      String format = "%d年%02d月%02d日";

      return String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{year, month + 1, day}, 3));
   }

   /**
    * Runs on the worker thread started in onTakeSuccess. When the current user has no bucket
    * only the loading indicator is hidden, so neither the avatar nor the profile is updated.
    */
   private final void uploadHeaderImage(String headerImage) {
      MeApplication app = MeApplication.Companion.getInstance();
      UserInfo userInfo = app != null ? app.getCurrentUserInfo() : null;
       if(!TextUtils.isEmpty(userInfo != null ? userInfo.getBucket() : null)){
         StringBuilder pathBuilder = (new StringBuilder()).append(StorageUtils.getBasePath());
         UserInfoResponse.Data updateInfo = this.mUpdateInfo;
         // The object name is the storage base path, the user id, an underscore and the current
         // milliseconds. User id 42 at time 123 gives the base path followed by 42_123. The
         // timestamp keeps repeated uploads by the same user from reusing one name.
         final String fileName = pathBuilder.append(updateInfo != null ? updateInfo.getUserId() : null).append("_").append(System.currentTimeMillis()).toString();
         try {
            OssClientHelper.putObject3(userInfo != null ? userInfo.getBucket() : null, fileName, headerImage);
         } catch (Exception e) {
            // A refused upload keeps the old avatar.
            LogUtils.debug(e);
            this.hideLoading();
            return;
         }
         // The URL is built only after putObject3 returned without throwing, so a stored header
         // image always refers to an object whose upload call completed.
         final String url = OssClientHelper.presignPublicObjectUrl(userInfo != null ? userInfo.getBucket() : null, fileName);
         UserInfoResponse.Data currentInfo = this.mUpdateInfo;
         if (currentInfo != null) {
            currentInfo.setHeaderImg(url);
         }

         // Glide must load into the ImageView on the main thread, so the avatar refresh is posted
         // there while the rest of this method stays on the worker thread.
         this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
               PersonInfoActivity.this.loadAvatar(url);
            }
         });
         // The false flag keeps the screen open after the avatar change. submitProfile sends every
         // field of mUpdateInfo, so edits made so far in other rows are saved along with the new
         // header image.
         this.submitProfile(false);
      } else {
         this.hideLoading();
      }

   }

   /**
    * Sends all ten profile fields from mUpdateInfo in one request, and with no mUpdateInfo every
    * field goes out as null. On success the loading indicator shown by saveUserInfo or
    * onTakeSuccess is hidden. The screen closes only when shouldFinish is true. onFailure hides the
    * loading indicator and shows the message.
    */
   private final void submitProfile(final boolean shouldFinish) {
      ApiRepository repository = ApiRepository.Companion.getCities();
      // mUpdateInfo is read again before each getter, and a null object turns every field into
      // null. The ten values are then passed by position to updateInfo, so their order here must
      // match that method's parameter order.
      com.valtevia.yxqn.data.bean.response.UserInfoResponse.Data info = this.mUpdateInfo;
      String headerImg = info != null ? info.getHeaderImg() : null;
      info = this.mUpdateInfo;
      String userName = info != null ? info.getUserName() : null;
      info = this.mUpdateInfo;
      String sex = info != null ? info.getSex() : null;
      info = this.mUpdateInfo;
      String birthday = info != null ? info.getBirthday() : null;
      info = this.mUpdateInfo;
      String province = info != null ? info.getProvince() : null;
      info = this.mUpdateInfo;
      String city = info != null ? info.getCity() : null;
      info = this.mUpdateInfo;
      String area = info != null ? info.getArea() : null;
      info = this.mUpdateInfo;
      String userIdentity = info != null ? info.getUserIdentity() : null;
      info = this.mUpdateInfo;
     String education = info != null ? info.getEducation() : null;
     info = this.mUpdateInfo;
     String workingLife = info != null ? info.getWorkingLife() : null;
      repository.updateInfo(headerImg, userName, sex, birthday, province, city, area, userIdentity, education, workingLife).subscribe(new BaseObserver<BaseResponse>() {
         @Override
         public void onSuccess(BaseResponse t) {
            PersonInfoActivity.this.hideLoading();
            if (shouldFinish) {
               PersonInfoActivity.this.finish();
            }

         }

         @Override
         public void onFailure(String msg) {
            PersonInfoActivity.this.hideLoading();
            ToastUtils.showToast(msg);
         }
      });
   }

   private final void loadAvatar(String headerImage) {
      ImageView headerView = null;
      // The request is built first with a circular crop. Only the target view is resolved
      // afterwards.
      RequestBuilder<Drawable> request = Glide.with(this).load(headerImage).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
      PersonInfoActBinding binding =this.binding;

      if ( binding  !=null){
          PersonInfoItemBinding content= binding.content;
          if(content != null){
            headerView = content.imgHeader;
          }
      }
       // Without a binding, content or header view this throws instead of loading, so callers must
       // only invoke it after initView has set the binding.
       if(headerView == null){
         throw new NullPointerException();

      }

      request.into(headerView);
   }

   /**
    * Fills the form from mUpdateInfo. Without a header image the default avatar behind it shows.
    */
   private final void populateViews() {
      // Every field below is read through its own null check on mUpdateInfo, so a missing profile
      // leaves the name empty and checks the woman radio.
      String userName = mUpdateInfo != null ? mUpdateInfo.getUserName() : null;
      String headImg = mUpdateInfo != null ? mUpdateInfo.getHeaderImg() : null;
      loadAvatar(headImg);
      PersonInfoActBinding binding =this.binding;
      if(binding != null){

         PersonInfoItemBinding content =binding.content;
         if(content != null){
            EditText nameEdit = content.editName;
            if(nameEdit != null){
               nameEdit.setText(userName);
            }
         }
      }
      if (!TextUtils.isEmpty(userName)) {

      }
       // sex code "20" is male, anything else shows as female
       if("20".equals(mUpdateInfo != null ? mUpdateInfo.getSex() : null)){

         binding =this.binding;
         if(binding != null){
            PersonInfoItemBinding content =binding.content;
            if(content != null){

               RadioButton mRadioMan = content.radioMan;
               if(mRadioMan != null){
                  mRadioMan.setChecked(true);
               }
            }
         }
      }else{
         binding =this.binding;
         if(binding != null){
            PersonInfoItemBinding content =binding.content;
            if(content != null){

               RadioButton mRadioWoman = content.radioWoman;
               if(mRadioWoman != null){
                  mRadioWoman.setChecked(true);
               }
            }
         }
      }

      // identity code "10" is student, "11" is adult
      if ("10".equals(mUpdateInfo != null ? mUpdateInfo.getUserIdentity() : null)) {

         binding =this.binding;
         if(binding != null){
            PersonInfoItemBinding content =binding.content;
            if(content != null){
               RadioButton mRadioStudent = content.radioStudent;
               if(mRadioStudent != null){
                  mRadioStudent.setChecked(true);
               }
            }
         }
      } else {
         if ("11".equals(mUpdateInfo != null ? mUpdateInfo.getUserIdentity() : null)) {

            binding =this.binding;
            if(binding != null){
               PersonInfoItemBinding content =binding.content;
               if(content != null){
                  RadioButton mRadioAdult = content.radioAdult;
                  if(mRadioAdult!= null){
                     mRadioAdult.setChecked(true);
                  }
               }
            }
         }
      }

      // Birthday, education, work years and region are each written only when
      // StringUtils.isEmptyOrZero is false for them. Otherwise the label keeps its layout text.
      if (!StringUtils.isEmptyOrZero(mUpdateInfo != null ? mUpdateInfo.getBirthday() : null)) {

         binding =this.binding;
         if(binding != null){
            PersonInfoItemBinding content =binding.content;
            if(content != null){
              TextView mBirthdayView = content.txtData;
              if(mBirthdayView != null){
                 mBirthdayView.setText(TimeFormatter.format(mUpdateInfo != null ? mUpdateInfo.getBirthday() : null,"yyyy-MM-dd"));
              }
            }
         }
      }

     if (!StringUtils.isEmptyOrZero(mUpdateInfo != null ? mUpdateInfo.getEducation() : null)) {

        binding =this.binding;
        if(binding != null){
           PersonInfoItemBinding content =binding.content;
           if(content != null){
              TextView mEducationView = content.txtEd;
              if(mEducationView != null){
                 // The stored dict value is converted back to its display name through DictCache
                 // under educationItemsKey, the reverse of what the education picker stored.
                 mEducationView.setText(DictCache.instance.getDictName(this,String.valueOf(mUpdateInfo != null ? mUpdateInfo.getEducation() : null),"educationItemsKey"));
              }
           }
        }
     }
    if (!StringUtils.isEmptyOrZero(mUpdateInfo != null ? mUpdateInfo.getWorkingLife() : null)) {

       binding =this.binding;
       if(binding != null){
          PersonInfoItemBinding content =binding.content;
          if(content != null){
             TextView mWorkView = content.txtWork;
             if(mWorkView != null){
                mWorkView.setText(DictCache.instance.getDictName(this,String.valueOf(mUpdateInfo != null ? mUpdateInfo.getWorkingLife() : null),"workItemsKey"));
             }
          }
       }
    }
      // The region label is shown only when a province is present. It then concatenates province,
      // city and area without separators, which matches the label the area picker builds.
      if (!StringUtils.isEmptyOrZero(mUpdateInfo != null ? mUpdateInfo.getProvince() : null)) {

         binding =this.binding;
         if(binding != null){
            PersonInfoItemBinding content =binding.content;
            if(content != null){
               TextView mRegionView = content.txtHome;
               if(mRegionView != null){
                  mRegionView.setText(new StringBuilder().append(mUpdateInfo != null ? mUpdateInfo.getProvince() : null).append(mUpdateInfo != null ? mUpdateInfo.getCity() : null).append(mUpdateInfo != null ? mUpdateInfo.getArea() : null).toString());
               }
            }
         }
      }


   }

   /**
    * The loading indicator is shown before the request. It is hidden only in submitProfile's
    * callbacks.
    */
   private final void saveUserInfo() {
      this.showLoading();
      Editable text=null;
      PersonInfoActBinding binding =this.binding;
      if(binding != null){
         PersonInfoItemBinding content =binding.content;
         if(content != null){
            EditText nameEdit = content.editName;
            if(nameEdit != null){
               text = nameEdit.getText();
            }
         }
      }
      // The name is taken from the EditText at save time rather than on each keystroke, so
      // mUpdateInfo holds the typed name only from here on.
      String userName = String.valueOf(text);
      if(mUpdateInfo != null ){
         mUpdateInfo.setUserName(userName);
      }
      // True makes the screen close once the server confirms. On failure it stays open and shows
      // the message.
      this.submitProfile(true);
   }

  @Override
  public void onTakeSuccess(EventMessage image) {

   // The base class handles the result first. This override then pulls the compressed file path
   // out of the event.
   super.onTakeSuccess(image);
   LogUtils.debug(image != null ? image.getImage() : null);

    String compressPath = null;
    if (image != null) {
       ImageItem photoImage = image.getImage();
       if (photoImage != null) {
          compressPath = photoImage.getCompressPath();
       }
    }
    // A result without a compressed path throws here, before the loading indicator is shown and
    // before any upload starts.
    if(compressPath == null){
          throw new NullPointerException();
      }

      this.compressPath = compressPath;
      this.showLoading();
      (new Thread(new Runnable() {
         @Override
         public final void run() {
            PersonInfoActivity.this.uploadHeaderImage(PersonInfoActivity.this.getCompressPath());
         }
      })).start();

  }

   @Override
   public void initViewModel() {
      Intent intent = this.getIntent();
      Serializable serializable = null;
      if (intent != null) {
         Bundle extras = intent.getExtras();
         if (extras != null) {
            serializable = extras.getSerializable(Companion.getKey());
         }
      }

      // A missing intent, missing extras or a value of another type all leave mUpdateInfo null
      // rather than the empty Data it was created with.
      this.mUpdateInfo = serializable instanceof UserInfoResponse.Data ? (UserInfoResponse.Data) serializable : null;
   }

   @Override
   public void initView() {
      // Inflates the layout and keeps the generated binding. This must come before populateViews
      // and bindListeners, which read this.binding and do nothing, or throw in loadAvatar, without
      // it.
      this.binding = DataBindingUtil.setContentView(this, R.layout.person_info_act);
      PersonInfoActBinding binding =this.binding;
      if(binding != null){
         TitleBarBinding titlebar =binding.titleBar;
         if(titlebar != null){
            ColorScrollTitltView title =titlebar.titleView;
            if(title != null){
               title.setCenterText("个人资料");
            }
         }
      }
      this.populateViews();
   }

   @Override
   public void observeData() {
      this.bindListeners();
   }

   /**
    * These accessors let the anonymous listeners and dialogs reach the binding, the working
    * profile and the photo path through the outer instance.
    */
   public final PersonInfoActBinding getBinding() {
      return this.binding;
   }

   public final com.valtevia.yxqn.data.bean.response.UserInfoResponse.Data getUpdateInfo() {
      return this.mUpdateInfo;
   }

   public final String getCompressPath() {
      return this.compressPath;
   }

   /**
    * Attaches every click and check listener on the screen. Each block re-reads this.binding and
    * skips its view when the binding, content or view is null, so a missing view only leaves that
    * row unwired.
    */
   public final void bindListeners() {
      PersonInfoActBinding binding=null;
        binding =this.binding;
       if(binding !=null) {
          TitleBarBinding titlebar = binding.titleBar;
          if(titlebar != null){
            ColorScrollTitltView title = titlebar.titleView;
            if(title != null){
              title.setListener(new ColorScrollTitltView.BackClickListener() {
                 @Override
                 public void onBackClick() {

                    // Leaving by the back button makes the name field non-focusable and finishes
                    // without calling submitProfile, so picker, radio and name edits not yet saved
                    // are not sent. An avatar change was already submitted by uploadHeaderImage.
                    PersonInfoActBinding binding =PersonInfoActivity.this.getBinding();
                    if(binding != null){
                       PersonInfoItemBinding content =binding.content;
                       if(content != null){
                          EditText nameEdit = content.editName;
                          if(nameEdit != null){
                             nameEdit.setFocusable(false);
                          }
                       }
                    }
                    PersonInfoActivity.this.finish();
                 }

              });
            }
          }
       }

        binding =this.binding;
        if(binding != null){
         PersonInfoItemBinding content =binding.content;
         if(content != null){
            RelativeLayout header = content.itemHeader;
            if(header != null){
               header.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View it) {


                     // A new photo dialog is created per click with the activity's take-photo
                     // helper, and shown under the takeDialog tag.
                     PhotoSelectDialog  mPhotoDialog = PhotoSelectDialog.newInstance(0);
                     mPhotoDialog.setPhotoHelper(PersonInfoActivity.this.getTakePhoto(),true,1);
                     mPhotoDialog.releaseHelper();
                     mPhotoDialog.show(PersonInfoActivity.this.getSupportFragmentManager(), "takeDialog");
                  }
               });
            }
         }
      }
       binding =this.binding;
       if(binding != null ){
         TextView txtSave = binding.txtSave;
         if(txtSave != null){
            txtSave.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  PersonInfoActivity.this.saveUserInfo();
               }
            });
         }
       }
       binding =this.binding;
       if(binding != null ){
         PersonInfoItemBinding content = binding.content;
         if(content != null){
           RelativeLayout birthdayItem = content.itemData;
           if(birthdayItem != null){
             birthdayItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {

                   // Clearing focusability before the picker opens takes focus away from the name
                   // field. The name field's own click handler is the only place that makes it
                   // focusable again.
                   PersonInfoActBinding binding =PersonInfoActivity.this.getBinding();
                   if(binding != null){
                      PersonInfoItemBinding content =binding.content;
                      if(content != null){
                         EditText nameEdit = content.editName;
                         if(nameEdit != null){
                            nameEdit.setFocusable(false);
                         }
                      }
                   }

                   // Each row opens its picker through createPickerDialog under its own fragment
                   // tag. The choice comes back through actionListener.onConfirm.
                   PersonInfoActivity.this.createPickerDialog(R.id.item_data).show( PersonInfoActivity.this.getSupportFragmentManager(),"dataDialog");


                }
             });
           }
         }
       }

    binding =this.binding;
    if(binding != null ){
      PersonInfoItemBinding content = binding.content;
      if(content != null){
        RelativeLayout location = content.itemHome;
        if(location != null){
          location.setOnClickListener(new View.OnClickListener() {
             @Override
             public final void onClick(View it) {

                PersonInfoActBinding binding =PersonInfoActivity.this.getBinding();
                if(binding != null){
                   PersonInfoItemBinding content =binding.content;
                   if(content != null){
                      EditText nameEdit = content.editName;
                      if(nameEdit != null){
                         nameEdit.setFocusable(false);
                      }
                   }
                }
                PersonInfoActivity.this.createPickerDialog(R.id.item_home).show( PersonInfoActivity.this.getSupportFragmentManager(),"homeDialog");
             }
          });
        }
      }
    }
       binding =this.binding;
       if(binding != null ){
          PersonInfoItemBinding content = binding.content;
          if(content != null){
             RelativeLayout education = content.itemEd;
             if(education != null){
                education.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public final void onClick(View it) {

                      PersonInfoActBinding binding =PersonInfoActivity.this.getBinding();
                      if(binding != null){
                         PersonInfoItemBinding content =binding.content;
                         if(content != null){
                            EditText nameEdit = content.editName;
                            if(nameEdit != null){
                               nameEdit.setFocusable(false);
                            }
                         }
                      }
                      PersonInfoActivity.this.createPickerDialog(R.id.item_ed).show( PersonInfoActivity.this.getSupportFragmentManager(),"edDialog");
                   }
                });
             }
          }
       }
    binding =this.binding;
    if(binding != null ){
      PersonInfoItemBinding content = binding.content;
      if(content != null){
        RelativeLayout workYearItem = content.itemWork;
        if(workYearItem != null){
          workYearItem.setOnClickListener(new View.OnClickListener() {
             @Override
             public final void onClick(View it) {

                PersonInfoActBinding binding =PersonInfoActivity.this.getBinding();
                if(binding != null){
                   PersonInfoItemBinding content =binding.content;
                   if(content != null){
                      EditText nameEdit = content.editName;
                      if(nameEdit != null){
                         nameEdit.setFocusable(false);
                      }
                   }
                }
                PersonInfoActivity.this.createPickerDialog(R.id.item_work).show( PersonInfoActivity.this.getSupportFragmentManager(),"workDialog");
             }
          });
        }
      }
    }
    binding =this.binding;
    if(binding != null ){
      PersonInfoItemBinding content = binding.content;
      if(content != null){
        EditText nameEdit = content.editName;
        if(nameEdit != null){
          // Clicking the name field undoes the focus lock set by the other rows: it enables focus
          // for key and touch input, requests focus, then opens the soft keyboard on it.
          nameEdit.setOnClickListener(new View.OnClickListener() {
             @Override
             public final void onClick(View it) {

               PersonInfoActBinding binding =PersonInfoActivity.this.getBinding();
                if(binding != null){
                   PersonInfoItemBinding content =binding.content;
                   if(content != null){
                      EditText nameEdit = content.editName;
                      if(nameEdit != null){
                         nameEdit.setFocusable(true);
                      }
                   }
                }

                binding =PersonInfoActivity.this.getBinding();
                if(binding != null){
                   PersonInfoItemBinding content =binding.content;
                   if(content != null){
                      EditText nameEdit = content.editName;
                      if(nameEdit != null){
                         nameEdit.setFocusableInTouchMode(true);
                      }
                   }
                }
                binding =PersonInfoActivity.this.getBinding();
                if(binding != null){
                   PersonInfoItemBinding content =binding.content;
                   if(content != null){
                      EditText nameEdit = content.editName;
                      if(nameEdit != null){
                         nameEdit.requestFocus();
                      }
                   }
                }

                binding =PersonInfoActivity.this.getBinding();
                EditText nameEdit = null;
                if(binding != null){
                   PersonInfoItemBinding content =binding.content;
                   if(content != null){
                      nameEdit = content.editName;
                   }
                }
                KeyboardUtils.showKeyboard(nameEdit, PersonInfoActivity.this);
             }
          });
        }
      }
    }
      binding =this.binding;
      if(binding != null ){
         PersonInfoItemBinding content = binding.content;
         if(content != null){
            RadioGroup identityGroup = content.radioGroupIdentity;
            if(identityGroup != null){
               // Only the two known radio ids change the stored identity, writing 10 for student
               // and 11 for adult, the codes populateViews reads back.
               identityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                  @Override
                  public void onCheckedChanged(RadioGroup group, int checkedId) {
                         if (checkedId == R.id.radio_student) {
                            UserInfoResponse.Data updateInfo = PersonInfoActivity.this.getUpdateInfo();
                            if (updateInfo != null) {
                               updateInfo.setUserIdentity("10");
                            }
                         } else if (checkedId == R.id.radio_adult) {
                            UserInfoResponse.Data updateInfo = PersonInfoActivity.this.getUpdateInfo();
                            if (updateInfo != null) {
                               updateInfo.setUserIdentity("11");
                            }
                         }
                  }
               });
            }
         }
      }
    binding =this.binding;
    if(binding != null ){
      PersonInfoItemBinding content = binding.content;
      if(content != null){
        RadioGroup sexGroup = content.radioGroupSex;
        if(sexGroup != null){
          // Man stores 20 and woman stores 21. populateViews treats only 20 as man, so any other
          // stored value shows as woman.
          sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(RadioGroup group, int checkedId) {
                      if (checkedId == R.id.radio_man) {
                         UserInfoResponse.Data updateInfo = PersonInfoActivity.this.getUpdateInfo();
                         if (updateInfo != null) {
                            updateInfo.setSex("20");
                         }
                      } else if (checkedId == R.id.radio_woman) {
                         UserInfoResponse.Data updateInfo = PersonInfoActivity.this.getUpdateInfo();
                         if (updateInfo != null) {
                            updateInfo.setSex("21");
                         }
                      }

             }
          });
        }
      }
    }
   }

   /**
    * Backs both the static accessor and KeyHolder.getKey, so the extra name is defined in one
    * field.
    */
   public static final String getKey() {
      return key;
   }

   /**
    * The private constructor leaves Companion as the only instance. Its getKey delegates to the
    * static accessor.
    */
   public static final class KeyHolder {
      private KeyHolder() {
      }

      public final String getKey() {
         return PersonInfoActivity.getKey();
      }
   }
}
