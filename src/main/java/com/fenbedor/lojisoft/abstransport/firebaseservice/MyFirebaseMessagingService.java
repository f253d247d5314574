/*
 * Declares an empty class with no fields or methods.
 */
package com.fenbedor.lojisoft.abstransport.firebaseservice;

public class MyFirebaseMessagingService
{
}
