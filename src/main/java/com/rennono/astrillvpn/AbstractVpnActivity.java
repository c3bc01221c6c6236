/*
 * Sends every activity result, whatever its request code, to the subclass's onResult after the
 * framework has handled it, so a subclass can answer both the VPN consent and its dialogs in one
 * place.
 */
package com.rennono.astrillvpn;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that VpnHelper can start a VPN from: the answer to the VPN consent request (code 70)
 * and the password dialog both arrive at onResult.
 */
public abstract class AbstractVpnActivity extends AppCompatActivity {

    public abstract void onResult(int requestCode, int resultCode, Intent data);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onResult(requestCode, resultCode, data);
    }
}
