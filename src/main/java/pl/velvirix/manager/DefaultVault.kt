/*
 * Stores the messenger transport's key-value data in a private SharedPreferences file named by
 * keys.vaultKey. The file is opened from a context held weakly in the companion, so
 * DefaultVault.context must be set before any instance is built.
 */
package pl.velvirix.manager

import android.content.Context
import androidx.core.content.edit
import java.lang.ref.WeakReference
import com.genesys.cloud.messenger.transport.util.Vault

public class DefaultVault(keys: Vault.Keys): Vault(keys) {
  /**
   * Resolved once at construction; throws if no context was set or the weakly held one has been
   * collected.
   */
  private val preferences = context?.getSharedPreferences(keys.vaultKey, Context.MODE_PRIVATE)
    ?: throw IllegalStateException("Must set DefaultVault.context before instantiating.")

  override fun fetch(key: String): String? = preferences.getString(key, null)
  override fun remove(key: String) = preferences.edit { remove(key) }
  override fun store(key: String, value: String) = preferences.edit { putString(key, value) }

  public fun clearPreferences() = preferences.edit { clear() }

  public companion object {
    private var contextRef: WeakReference<Context?>? = null
    public var context: Context?
      get() = contextRef?.get()
      set(value) { contextRef = if (value != null) WeakReference(value.applicationContext) else null }  }
}
