package com.taltevio.devicemanage.http;

import android.app.ProgressDialog;
import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the server's calls. It shows a loading dialog with the given text when asked and
 * closes it when the answer comes. onSuccess gets only a 2xx answer with a body; an HTTP error or
 * a failed call goes to onField.
 */
public abstract class ResponseCallBack<T> implements Callback<T> {

    private ProgressDialog dialog;

    public ResponseCallBack(Call<T> call, Context context, boolean showDialog, String text) {
        this(context, showDialog, text);
    }

    public ResponseCallBack(Context context, boolean showDialog, String text) {
        if (showDialog) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(text);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onField();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        closeDialog();
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response);
        } else {
            onField();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        closeDialog();
        onField();
    }

    private void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
