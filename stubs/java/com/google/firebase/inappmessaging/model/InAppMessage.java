// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): a message shown to the user.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
