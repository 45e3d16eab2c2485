/*
 * The type VersionsRepository implements; it declares no members.
 */
package co.belvirex.app.utils.repositories.versions

interface VersionsRepositoryInterface
