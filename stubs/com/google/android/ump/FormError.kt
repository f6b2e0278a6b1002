// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not
// served here): com.google.android.ump.FormError.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
