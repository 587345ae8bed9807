/*
 * One method through which a Dagger component injects dependencies into a UnitsWidget.
 */
package org.bribevex.courseapp2.android.ui.courses;

public interface UnitsWidget_GeneratedInjector {
  void injectUnitsWidget(UnitsWidget unitsWidget);
}
