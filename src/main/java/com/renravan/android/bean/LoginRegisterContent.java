package com.renravan.android.bean;

import java.io.Serializable;

/**
 * The "content" object of a login or register reply (LoginRegisterJson). No caller reads a field of it.
 */
public class LoginRegisterContent implements Serializable {
}
