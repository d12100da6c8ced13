/*
 * Response wrapper whose getData returns the payload Gson reads from the JSON key object; message
 * is read-only outside the class.
 */
package app.api.model

import com.google.gson.annotations.SerializedName
import com.tech.android.base.uikit.resful.ResfResponse
import java.io.Serializable

class ApiResponse<T> : ResfResponse<T>(), Serializable {

  var message: String? = null
    private set

  @SerializedName("object")
  private var obj: T? = null

  override fun getData(): T? = obj
}
