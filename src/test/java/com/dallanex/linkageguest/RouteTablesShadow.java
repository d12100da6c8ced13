/*
 * Robolectric shadow of ARouter's ClassUtils.getFileNameByPackageName, so route table classes are
 * found on the test class path instead of in dex files. It asks the class loader for every
 * resource location of the package directory. It lists file: URLs as directories and jar: URLs
 * through their entries. It returns the fully qualified names of the classes that sit directly in
 * the package, leaving out subpackages.
 */
package com.dallanex.linkageguest;

import android.content.Context;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no APK whose dex files ARouter could scan for its route tables: they are listed
 * from the class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class RouteTablesShadow {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> names = new HashSet<>();
    // For example "com.x.routes" becomes "com/x/routes".
    String dir = packageName.replace('.', '/');
    Enumeration<URL> urls = RouteTablesShadow.class.getClassLoader().getResources(dir);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if ("file".equals(url.getProtocol())) {
        for (File f : new File(url.toURI()).listFiles()) {
          addClass(names, packageName, f.getName());
        }
      } else if ("jar".equals(url.getProtocol())) {
        Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
        while (entries.hasMoreElements()) {
          String name = entries.nextElement().getName();
          // Keeps only direct children: with dir "a/b", "a/b/C.class" passes but "a/b/c/D.class"
          // fails, because another slash follows the prefix.
          if (name.startsWith(dir + "/") && name.indexOf('/', dir.length() + 1) < 0) {
            addClass(names, packageName, name.substring(dir.length() + 1));
          }
        }
      }
    }
    return names;
  }

  private static void addClass(Set<String> names, String packageName, String file) {
    if (file.endsWith(".class")) {
      // "Foo.class" becomes packageName + ".Foo"; nested class files such as "Foo$1.class" are
      // added the same way.
      names.add(packageName + "." + file.substring(0, file.length() - ".class".length()));
    }
  }
}
