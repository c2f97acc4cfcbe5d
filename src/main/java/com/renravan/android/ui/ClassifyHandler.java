/*
 * Handler owned by a ClassifyView; it keeps a back-reference to it and ignores every message.
 */
package com.renravan.android.ui;

import android.os.Handler;
import android.os.Message;

final class ClassifyHandler extends Handler {
  final ClassifyView owner;

  ClassifyHandler(ClassifyView owner) {
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message msg) {
    // No messages are handled here.
  }
}
