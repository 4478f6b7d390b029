/*
 * Converts between an entity type and a domain model in both directions.
 */
package se.dorvivia.bandbond.data.source

interface Mapper<Entity, Domain> {
    fun mapToDomain(entity: Entity): Domain
    fun mapToEntity(domainModel: Domain): Entity
}
