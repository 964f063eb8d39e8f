/*
 * Dialog that shows dialog_character_view in the Dialog style and closes on a tap outside or a
 * click on but_close.
 */
package com.valtevia.yxqn.ui.filter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valtevia.yxqn.R;

public final class CharacterDialog extends Dialog {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_character_view);
        this.setCanceledOnTouchOutside(true);
        View.OnClickListener closeClick = new View.OnClickListener() {
            public final void onClick(View it) {
                CharacterDialog.this.dismiss();
            }
        };
        // The layout must contain but_close; otherwise findViewById returns null and this call
        // throws.
        this.findViewById(R.id.but_close).setOnClickListener(closeClick);
    }

    public CharacterDialog(Context context) {
        super(context, R.style.Dialog);
    }
}
