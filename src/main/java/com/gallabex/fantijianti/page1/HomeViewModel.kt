/*
 * Declares a ViewModel subclass with no state or methods of its own.
 */
package com.gallabex.fantijianti.page1

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
