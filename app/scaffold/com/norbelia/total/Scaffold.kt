// TEMPORARY SCAFFOLD: compile-only placeholders so that the start (AnGuo) builds while the issues that own these
// classes are in progress. Each one is deleted when its real class comes into the build. Nothing here may remain.
// (AGScanUtils, the first entry here, is real now.)
package com.norbelia.total
