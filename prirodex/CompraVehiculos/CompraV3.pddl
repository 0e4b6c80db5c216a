(define (domain CompraVehiculos)
(:requirements :typing :htn-expansion)
(:types
Vehiculo - object
Cliente - object
Concesionario - object
)
(:predicates
(tiene ?arg_0 ?arg_1)
(vende ?arg_0 ?arg_1)
)
(:action ComprarVehiculo
:parameters (?comprador - Cliente ?coche - Vehiculo ?vendedor - Concesionario ?factura)
)
(:action ConsultarOferta
:parameters (?vendedor - Concesionario ?oferta - Vehiculo)
)
)
