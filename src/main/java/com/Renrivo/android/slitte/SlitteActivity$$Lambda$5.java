package com.Renrivo.android.slitte;

import android.view.View;

/**
 * Click listener that forwards the activity and the clicked view to
 * SlitteActivity._lambda$onCreate$2.
 */
final /* synthetic */ class SlitteActivity$$Lambda$5 implements View.OnClickListener {
    private final /* synthetic */ SlitteActivity arg$1;

    private SlitteActivity$$Lambda$5(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static View.OnClickListener lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$5(slitteActivity);
    }

    public void onClick(View view) {
        SlitteActivity._lambda$onCreate$2(this.arg$1, view);
    }
}
