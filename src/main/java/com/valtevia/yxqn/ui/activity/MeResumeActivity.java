/*
 * Shows a resume form as a ResumeDialog over this activity and routes its field pickers back into
 * it. The Navigator launcher puts a type string under the "data" extra, loadIntentData reads it
 * into mType, and setupViews hands it to the dialog when creating it. Birthday, working-life and
 * education clicks open picker fragments that all report to one shared listener. That listener
 * writes the chosen label into the dialog's view and the chosen value into the dialog's user data.
 * Submitting posts the PostBean on RxBus and closes the activity.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.data.bean.PostBean;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.ui.picker.OnDialogActionListener;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;
import com.valtevia.yxqn.ui.picker.DatePickerFragment;
import com.valtevia.yxqn.ui.picker.EducationPickerDialog;
import com.valtevia.yxqn.ui.picker.WorkYearPickerDialog;
import com.valtevia.yxqn.ui.popup.ResumeDialog;

import java.util.Calendar;
import java.util.Locale;

public final class MeResumeActivity extends BaseFormActivity {

  /**
   * Created once in setupViews and kept for the activity's life; every picker callback reaches the
   * dialog's views and user data through this field, checking it for null first.
   */
  private ResumeDialog mResumeDialog;

  /**
   * Overwritten by loadIntentData, which stores null when the intent has no extras; it has to be
   * set before setupViews first builds the dialog, because setType is called only at creation.
   */
  private String mType = "";

  @Override
  public void setupViews() {

    // Later setupViews calls reuse the existing dialog and only show it again, so the type and
    // listener are applied once.
    boolean flag = mResumeDialog == null;

    if (flag) {
      mResumeDialog = new ResumeDialog(this);
      mResumeDialog.setType(mType);
      if (mResumeDialog != null) {
        mResumeDialog.setListener(new ResumeDialog.ResumeDialogListener() {
          @Override
          public void onClose() {
            finish();
          }

          @Override
          public void onSubmit(PostBean data) {
            // Posting before finish lets subscribers to PostBean on the bus receive the submitted
            // resume before this screen closes.
            RxBus.get().post(data);
            finish();
          }

          @Override
          public void onBirthdayClick() {
            // Each picker gets the same actionListener, which tells them apart by class in
            // onConfirm rather than by these tag strings.
            DatePickerFragment.newInstance(0,actionListener).show(getSupportFragmentManager(), "data");
          }

          @Override
          public void onWorkingLifeClick() {
            WorkYearPickerDialog.newInstance(0,actionListener).show(getSupportFragmentManager(), "work");
          }

          @Override
          public void onEducationClick() {
            EducationPickerDialog.newInstance(0,actionListener).show(getSupportFragmentManager(), "ed");
          }

        });
      }
    }

    if (mResumeDialog != null) mResumeDialog.show();

  }

  /**
   * One confirm handler serves all three pickers: the instanceof chain picks the branch, and each
   * branch updates the visible label first and then the matching field in the dialog's user data.
   * Cancel changes nothing.
   */
  private OnDialogActionListener actionListener = new OnDialogActionListener() {
    @Override
    public void onCancel(PickerDialogFragment event) {
    }

    @Override
    public void onConfirm(PickerDialogFragment event) {
      if (event instanceof DatePickerFragment) {
        // The birthday is kept as epoch milliseconds in string form, while the label shows the
        // formatted calendar date.
        long time = ((DatePickerFragment) event).getSelectedDate().getTime().getTime();
        String date = formatDate(MeResumeActivity.this, ((DatePickerFragment) event).getSelectedDate());
        if (mResumeDialog != null) {
          TextView dialog = mResumeDialog.getBirthdayView();
          if (dialog != null) {
            dialog.setText(date);
          }
        }
        if (mResumeDialog != null) {
          UserInfoResponse.Data data = mResumeDialog.getUserData();
          if (data != null) {
            data.setBirthday(String.valueOf(time));
          }
        }
      } else if (event instanceof EducationPickerDialog) {
        if (mResumeDialog != null) {
          TextView dialog = mResumeDialog.getEducationView();
          if (dialog != null) {
            // The label shows the chosen item's text, while the user data keeps its dictValue.
            dialog.setText(((EducationPickerDialog) event).getSelectedItem().getText());
          }
        }
        if (mResumeDialog != null) {
          UserInfoResponse.Data data = mResumeDialog.getUserData();
          if (data != null) {
            data.setEducation(((EducationPickerDialog) event).getSelectedItem().getDictValue());
          }
        }
      } else if (event instanceof WorkYearPickerDialog) {
        if (mResumeDialog != null) {
          TextView dialog = mResumeDialog.getWorkingLifeView();
          if (dialog != null) {
            // Same split as education: the label gets the text and the user data gets the
            // dictValue.
            dialog.setText(((WorkYearPickerDialog) event).getSelectedData().getText());
          }
        }
        if (mResumeDialog != null) {
          UserInfoResponse.Data data = mResumeDialog.getUserData();
          if (data != null) {
            data.setWorkingLife(((WorkYearPickerDialog) event).getSelectedData().getDictValue());
          }
        }
      }
    }
  };

  /**
   * Lets the anonymous listener reach the private formatCalendar through the activity instance.
   */
  private String formatDate(MeResumeActivity activity, Calendar mCalendar) {
    return activity.formatCalendar(mCalendar);
  }

  /**
   * Single shared launcher; the private Navigator constructor stops other code from creating more.
   */
  public final static Navigator launcher = new Navigator();

  public final static class Navigator {

    public void start(Context context, String mType) {

      Intent mIntent = new Intent(context, MeResumeActivity.class);

      // The key "data" has to match the one loadIntentData reads back into mType.
      mIntent.putExtra("data", mType);

      // With a null context the intent is built but nothing is started.
      if (context != null) {
        context.startActivity(mIntent);
      }

    }

    private Navigator() {
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }


  @Override
  public void initViewsBeforePermissions() {

  }

  @Override
  public void loadIntentData() {
    Intent mIntent = getIntent();
    Bundle mBundle = (mIntent != null) ? mIntent.getExtras() : null;
    // A missing intent, missing extras or a missing key all leave mType null rather than the empty
    // default.
    mType = (mBundle != null) ? mBundle.getString("data") : null;
  }

  private String formatCalendar(Calendar date) {
    int mYear = date.get(Calendar.YEAR);
    int mMonth = date.get(Calendar.MONTH);
    int mDay = date.get(Calendar.DAY_OF_MONTH);

    Locale mLocale = Locale.getDefault();
    // Year, then month and day each padded to two digits, each followed by its Chinese unit
    // character; after the shift below, month 0 prints as 01 and a day of 5 prints as 05.
    String mFormat = "%d年%02d月%02d日";
    // Calendar months are zero-based
    mMonth += 1;
    Object[] mObject = new Object[] { mYear, mMonth, mDay };
    String result = String.format(mLocale, mFormat, mObject);

    return result;

  }

}
