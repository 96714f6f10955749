package pl.velvirix.manager

import android.content.Context
import androidx.core.content.edit
import java.lang.ref.WeakReference
import ka.d_2

public class DefaultVault(keys: d_2.a_2): d_2(keys) {
  /**
   * The file is private to the app. The constructor throws if context was never set or has been
   * collected.
   */
  private val preferences = context?.getSharedPreferences(keys.c(), Context.MODE_PRIVATE)
    ?: throw IllegalStateException("Must set DefaultVault.context before instantiating.")

  override fun a(key: String): String? = preferences.getString(key, null)
  override fun f(key: String) = preferences.edit { remove(key) }
  /**
   * edit without commit = true writes asynchronously.
   */
  override fun i(key: String, value: String) = preferences.edit { putString(key, value) }

  public fun clearPreferences() = preferences.edit { clear() }

  public companion object {
    private var contextRef: WeakReference<Context?>? = null
    public var context: Context?
      get() = contextRef?.get()
      set(value) { contextRef = if (value != null) WeakReference(value.applicationContext) else null }  }
}
