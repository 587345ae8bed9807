package org.bribevex.courseapp2.android.ui.archive;

/**
 * Injector for {@link ArchiveFragment}.
 */
public interface ArchiveFragment_GeneratedInjector {
  /**
   * Injects the fragment's dependencies; one method per fragment type.
   */
  void injectArchiveFragment(ArchiveFragment archiveFragment);
}
