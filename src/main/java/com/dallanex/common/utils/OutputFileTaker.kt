/*
 * Mutable holder for an optional File, null unless one is given.
 */
package com.dallanex.common.utils

import java.io.File

internal class OutputFileTaker(var file: File? = null)
