/*
 * Describes one function entry: a title, an image given as a URL or a drawable id, a tip image in
 * the same two forms, a route path, a web URL, an auth flag and a count string. A Y/N web flag is
 * read only through isWeb(). Every property takes part in equals, hashCode and toString, so
 * entries built with the same values compare equal and can serve as set or map keys.
 */
package app.bean

import java.io.Serializable

/**
 * With no arguments the strings are empty, both resource ids are -1 and the flag is "N", so
 * isWeb() reports false.
 */
class BaseFunc(var title: String? = "",//标题
               var imagePath: String? = "",//图片路径
               var imageResId: Int? = -1,//drawable id
               private var isWeb: String? = "N",//是否是H5 Y/N
               var routerPath: String? = "",//路由路径
               var url: String? = "",//H5路径
               var tipResId: Int? = -1,//提示 drawable id
               var tipResUrl: String? = "",//提示 图片url
               var isCheckAuth: Boolean = false,
               var countNum: String = ""
) : Serializable {
       /**
        * Returns true only for the exact string "Y"; null, "N", "y" or any other text gives false.
        */
       fun isWeb() = "Y" == isWeb
       /**
        * Nullable fields compare with ==, so null equals null but not the default empty string: a
        * title of null differs from a title of "".
        */
       override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is BaseFunc) return false
              if (title != other.title) return false
              if (imagePath != other.imagePath) return false
              if (imageResId != other.imageResId) return false
              if (isWeb != other.isWeb) return false
              if (routerPath != other.routerPath) return false
              if (url != other.url) return false
              if (tipResId != other.tipResId) return false
              if (tipResUrl != other.tipResUrl) return false
              if (isCheckAuth != other.isCheckAuth) return false
              if (countNum != other.countNum) return false
              return true
       }

       override fun hashCode(): Int {
              var result = title?.hashCode() ?: 0
              result = 31 * result + (imagePath?.hashCode() ?: 0)
              result = 31 * result + (imageResId?.hashCode() ?: 0)
              // isWeb is nullable, and Kotlin's hashCode on a null receiver returns 0, so a null
              // flag adds 0 here.
              result = 31 * result + isWeb.hashCode()
              result = 31 * result + (routerPath?.hashCode() ?: 0)
              result = 31 * result + (url?.hashCode() ?: 0)
              result = 31 * result + (tipResId?.hashCode() ?: 0)
              result = 31 * result + (tipResUrl?.hashCode() ?: 0)
              // Boolean.hashCode gives 1231 for true and 1237 for false.
              result = 31 * result + isCheckAuth.hashCode()
              result = 31 * result + countNum.hashCode()
              return result
       }

       override fun toString(): String {
              return "BaseFunc(title=$title, imagePath=$imagePath, imageResId=$imageResId, isWeb=$isWeb, routerPath=$routerPath, url=$url, tipResId=$tipResId, tipResUrl=$tipResUrl, isCheckAuth=$isCheckAuth, countNum=$countNum)"
       }
}
