package co.belvirex.commonservicesapi.datasources

/**
 * Store products source handed to the hybrid pages.
 */
interface ProductsDataSourceInterface
