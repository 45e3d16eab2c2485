/*
 * Empty contract that VersionsDataSource implements, so callers can depend on it.
 */
package co.belvirex.app.utils.dataSources.versions

interface VersionsDataSourceInterface
