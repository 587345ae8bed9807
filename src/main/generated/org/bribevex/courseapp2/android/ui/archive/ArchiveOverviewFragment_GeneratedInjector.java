/*
 * Interface through which a Dagger component injects dependencies into an ArchiveOverviewFragment
 * instance.
 */
package org.bribevex.courseapp2.android.ui.archive;

/**
 * Injector for {@link ArchiveOverviewFragment}.
 */
public interface ArchiveOverviewFragment_GeneratedInjector {
  void injectArchiveOverviewFragment(ArchiveOverviewFragment archiveOverviewFragment);
}
