// Stand-in for com.google.firebase.Firebase (Firebase common KTX entry object, not served here).
package com.google.firebase

object Firebase
